/*
 * Callback that makes the profile view model send the password reset email.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

class HomeScreenProfileViewModelSendResetPassword(private val viewModel: HomeScreenProfileViewModel): () -> Unit {
    override fun invoke() {
        viewModel.sendResetPasswordEmail()
    }
}
