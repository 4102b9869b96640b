/*
 * Callback that forwards the profile's our-story request to the activity view model, usable as ()
 * -> Unit.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

class HomeScreenProfileViewModelOpenOurStory(private val viewModel: HomeScreenProfileViewModel): () -> Unit{
    override fun invoke() {
        viewModel.activityViewModel.openOurStory()
    }
}
