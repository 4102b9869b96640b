/*
 * Robolectric tests of e-mail log-in and password reset on the login screen, using the
 * StartSignInJobs helpers. logIn opens the screen, switches to the existing-user page, types both
 * fields and submits. It returns the screen so a test can keep typing. Results are read from the
 * auth instance, the started intents, the error dialog and inline messages. Reset addresses are
 * recorded in passwordResetEmails.
 */
package net.jalvono.customerapplication.login_activity

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FacebookAuthProvider
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.StartSignInJobs
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 7 and 8: logging in with e-mail and password, and resetting the password. */
@RunWith(RobolectricTestRunner::class)
class EmailLoginTest : StartSignInJobs() {

    private fun logIn(email: String, password: String) = launchLogin().apply {
        click(R.id.select_login_fragment_login)
        type(R.id.login_existing_email, email)
        type(R.id.login_existing_password, password)
        click(R.id.login_existing_welcome)
    }

    @Test
    fun theRightPasswordLeadsHome() {
        logIn("dana@example.com", "password1")
        // The known password signs in as the seed's user.
        assertEquals("seed-user-1", FirebaseAuth.getInstance().uid)
        assertEquals(HomeScreenActivity::class.java.name, started().single().component!!.className)
    }

    @Test
    fun aWrongPasswordOrUnknownEmailShowsItsDialog() {
        // One screen serves three failures. A wrong password and an unknown address each get the
        // error dialog, while a malformed address gets an inline message.
        val login = logIn("dana@example.com", "password2")
        assertEquals("The password is incorrect", dialogText(R.id.dialogErrorGenericText))
        login.type(R.id.login_existing_email, "nobody@example.com")
        login.click(R.id.login_existing_welcome)
        assertEquals("This email does not exist. For help write to community@shop.example", dialogText(R.id.dialogErrorGenericText))
        login.type(R.id.login_existing_email, "dana@")
        login.click(R.id.login_existing_welcome)
        assertEquals("Please enter a valid email address", login.text(R.id.loginExistingUserEmailMessage))
        // None of the three failures signs anyone in or starts a screen.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(emptyList<Any>(), started())
    }

    @Test
    fun resetSendsTheEmailAndSaysSo() {
        val login = logIn("dana@example.com", "wrong-one")
        // The error dialog from the wrong password is closed before the forgot-password button is
        // used.
        dialog().dismiss()
        login.click(R.id.login_existing_forgot_password_btn)
        // The reset page is prefilled with the address already typed.
        assertEquals("dana@example.com", login.text(R.id.forgot_password_email))
        login.click(R.id.forgot_password_reset_password)
        assertEquals(listOf("dana@example.com"), FirebaseAuth.getInstance().passwordResetEmails)
        assertEquals("We sent an email to dana@example.com. Tap the link in the email to reset your password.", dialogText(R.id.textView6))
    }

    @Test
    fun resetForAnUnknownOrFacebookEmailSaysWhy() {
        // Creates a Facebook-linked account and signs out again, settling in between so the
        // sign-in completes first.
        FirebaseAuth.getInstance().signInWithCredential(FacebookAuthProvider.getCredential("fb@example.com"))
        settle()
        FirebaseAuth.getInstance().signOut()
        val login = launchLogin()
        login.click(R.id.select_login_fragment_login)
        login.click(R.id.login_existing_forgot_password_btn)
        login.type(R.id.forgot_password_email, "nobody@example.com")
        login.click(R.id.forgot_password_reset_password)
        assertEquals("This email does not exist. For help write to community@shop.example", dialogText(R.id.dialogErrorGenericText))
        login.type(R.id.forgot_password_email, "fb@example.com")
        login.click(R.id.forgot_password_reset_password)
        // A Facebook-linked address gets an inline message rather than a dialog, and neither case
        // sends a reset.
        assertEquals("This email is already linked with a Facebook account", login.text(R.id.forgot_password_email_error_message))
        assertEquals(emptyList<String>(), FirebaseAuth.getInstance().passwordResetEmails)
    }
}
