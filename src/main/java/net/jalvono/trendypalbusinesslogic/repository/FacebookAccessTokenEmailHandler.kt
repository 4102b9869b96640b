package net.jalvono.trendypalbusinesslogic.repository

import android.util.Patterns

/**
 * Class responsible for handling the email of a Facebook login and asking for one if it is missing or invalid
 */
class FacebookAccessTokenEmailHandler(private val parent: HandleFacebookAccessTokenLambda,
                                      private val checkEmailIsValid: (String) -> Unit,
                                      private val createOrUpdateUserExpansionInDb: () -> Any?) : (String) -> Unit{

    /**
     * [email] value that holds the email to be validated
     * Function override that validates [email] as a real email
     * If invalid then the user is asked for an email, which is passed on to [checkEmailIsValid]
     */
    override fun invoke(email: String) {
        // An empty or malformed email triggers a prompt for a new one rather than a login failure.
        if (!email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            createOrUpdateUserExpansionInDb()
        } else {
            // The first callback reports a failed login; an entered email is checked again through
            // checkEmailIsValid.
            parent.noEmailFunc(
                { parent.isLoginSuccessFunc(false) },
                {enteredEmail -> checkEmailIsValid(enteredEmail) }
            )
        }
    }
}
