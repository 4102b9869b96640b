package net.jalvono.trendypalbusinesslogic.repository

import android.util.Patterns

/**
 * Class responsible for checking if the email is valid
 */
class FacebookEmailValidityChecker(private val parent: HandleFacebookAccessTokenLambda,
                                   private val createOrUpdateUserExpansionInDb: () -> Any?)
                                    : (String) -> Unit {

    /**
     * [email] value that holds the email to be checked
     * Function override to check if email is valid and, if so, update the user's email
     */
    override fun invoke(email: String) {
        if (!email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // The extension is written only after the account email update succeeds; a false
            // result is shown as an existing email.
            parent.repository.firebaseUtils.updateUserEmail(email) { isUpdated: Boolean ->
                if (isUpdated) {
                    createOrUpdateUserExpansionInDb()
                } else {
                    parent.functionToShowUserMessage("Email already exists")
                }
            }
        } else {
            // An invalid email only shows a message; the login is not reported as failed.
            parent.functionToShowUserMessage("Please enter a valid email")
        }
    }
}
