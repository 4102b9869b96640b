/*
 * Callback run when saving a user photo completes: it hides the spinner, then refills the profile
 * array in a global-scope coroutine.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeScreenProfileViewModelSaveUserPhoto(private val viewModel: HomeScreenProfileViewModel): () -> Unit {
    override fun invoke() {
        viewModel.hideSpinner()
        GlobalScope.launch {
            viewModel.fillTheProfileArr()
        }
    }
}
