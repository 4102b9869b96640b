/*
 * Declares the read-only logged-in flag that the intro view model exposes.
 */
package net.jalvono.customerapplication.intro_activity.view_model

import androidx.lifecycle.LiveData

interface IntroViewModelInterface {

	val liveIsUserLoggedIn: LiveData<Boolean>

}
