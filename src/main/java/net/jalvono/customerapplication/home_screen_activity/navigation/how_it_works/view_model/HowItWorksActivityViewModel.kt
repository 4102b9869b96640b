/*
 * Serves as the how-it-works fragment's view-model interface and turns its back request into a
 * true value on liveIsToGoBack, which an observer then reacts to.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.fragment.HowItWorksFragmentViewModelIterface
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

class HowItWorksActivityViewModel (private val repository: RepositoryInterface) : ViewModel(),
     HowItWorksFragmentViewModelIterface{

    /**
     * Holds null until goBack first runs, then only true, since nothing here sets false.
     */
    val liveIsToGoBack : MutableLiveData<Boolean> = MutableLiveData()

    override fun goBack() {
        // Setting value must happen on the main thread, unlike postValue.
        liveIsToGoBack.value = true
    }


}
