/*
 * Wraps the how-it-works request as a () -> Unit callback that delegates to the activity view
 * model.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

class HomeScreenProfileViewModelOpenHowItWorks(private val viewModel: HomeScreenProfileViewModel): () -> Unit{
    override fun invoke() {
        viewModel.activityViewModel.openHowItWorks()
    }
}
