/*
 * Handles the result of a password reset request. On success, a long toast shows the confirmation
 * message with the email inserted into it. Any other response type shows a generic error toast
 * instead.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

import android.widget.Toast

import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseSuccess

class HomeScreenProfileViewModelResetPasswordEmailHandler(
    private val email: String,
    private val viewModel: HomeScreenProfileViewModel): (FirebaseResponse) -> Unit {
    override fun invoke(firebaseResponse: FirebaseResponse) {
        if (firebaseResponse is FirebaseResponseSuccess)
            Toast.makeText(
                MyApp.instance,
                StringsFactory.getStringFromFactory(
                    StringsFactory.forgotPassword.forgotpassword_popup_cofirmation_message_text,
                    arrayListOf(email)),
                Toast.LENGTH_LONG).show()
        else {
            Toast.makeText(MyApp.instance, "An error has occurred", Toast.LENGTH_LONG).show()
        }

        // Runs after either toast, so the spinner is hidden whether the request succeeded or
        // failed.
        viewModel.hideSpinner()
    }
}
