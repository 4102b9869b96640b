/*
 * Callback that forwards the profile's payment terms of service request to the activity view
 * model, usable as () -> Unit.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

class HomeScreenProfileViewModelOpenPaymentTermsOfService(private val viewModel: HomeScreenProfileViewModel): () -> Unit{
    override fun invoke() {
        viewModel.activityViewModel.openPaymentTermsOfService()
    }
}
