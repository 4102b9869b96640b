/*
 * Exposes whether the user is logged in as LiveData. The repository is asked once, when the view
 * model is built, and its callback result is assigned to the mutable backing field that observers
 * read through the interface.
 */
package net.jalvono.customerapplication.intro_activity.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

class IntroViewModel constructor(private val repository: RepositoryInterface):
	ViewModel(), IntroViewModelInterface {

	private val mutableLiveIsUserLoggedIn = MutableLiveData<Boolean>()
	override val liveIsUserLoggedIn: LiveData<Boolean> = mutableLiveIsUserLoggedIn

	init {

		repository.isUserLoggedIn {
			mutableLiveIsUserLoggedIn.value = it
		}

	}
}
