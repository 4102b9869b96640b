/*
 * Callback that forwards the profile's intro request to the activity view model, usable as () ->
 * Unit.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

class HomeScreenProfileViewModelOpenIntro(private val viewModel: HomeScreenProfileViewModel): () -> Unit{
    override fun invoke() {
        viewModel.activityViewModel.openIntro()
    }
}
