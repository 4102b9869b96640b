/*
 * Drives sign-up from the login screen through the phone check, using the Firebase and SMS setup
 * of StartSignInJobs. toPhoneCheck fills in the create-account form and the phone number. Each
 * test then sends the code and either lets it fill in or types codes, reading screen text through
 * the base class's click, type and text helpers. assertSignedUpAndHome judges a finished sign-up
 * by the signed-in user, the user's userExpansion document and the last started screen.
 */
package net.jalvono.customerapplication.login_activity

import android.widget.EditText
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.StartSignInJobs
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.sms_broadcast_reciver.MySMSBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6: creating an account with a checked phone number, and the checks on the way. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest : StartSignInJobs() {

    /**
     * The four one-character code boxes, in the order the digits fill them; joining their texts
     * rebuilds the code.
     */
    private val smsFields = listOf(R.id.smsValidationCharOne, R.id.smsValidationCharTwo, R.id.smsValidationCharThree, R.id.smsValidationCharFour)

    /**
     * Leaves the activity on the phone check with every field filled in but nothing sent, so each
     * test chooses how the code is sent and entered.
     */
    private fun toPhoneCheck(email: String = "rina@example.com"): LoginActivity {
        val login = launchLogin()
        login.click(R.id.select_login_fragment_email)
        login.type(R.id.create_account_name_edit_text, "Rina Katz")
        login.type(R.id.create_account_email_edit_text, email)
        login.type(R.id.create_account_password_edit_text, "secret123")
        login.click(R.id.create_account_welcome_btn)
        login.type(R.id.verifyPhoneNumberEditText, "2125550199")
        return login
    }

    /** The code in the last SMS the app was sent. */
    private fun lastSmsCode() = shadowOf(app).broadcastIntents.last { it.action == SmsRetriever.SMS_RETRIEVED_ACTION }
        .getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)!!.let { Regex("\\d{4}").find(it)!!.value }

    private fun assertSignedUpAndHome() {
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("rina@example.com", user.email)
        // Task.getResult throws while a task is unfinished, so settle() runs inside also, before
        // result is read.
        val record = FirebaseFirestore.getInstance().collection("userExpansion").document(user.uid).get().also { settle() }.result!!
        assertEquals("Rina Katz", record.get("name"))
        // The stored phone is the typed ten digits with a leading 1.
        assertEquals("12125550199", record.get("phone"))
        assertEquals(HomeScreenActivity::class.java.name, started().last().component!!.className)
    }

    @Test
    fun theSmsCodeFillsItselfInAndTheAccountIsMade() {
        val login = toPhoneCheck()
        login.click(R.id.verifyPhoneNumberSendBtn)
        // With the app's SMS receiver registered, sending fills the four boxes on its own and
        // completes the sign-up with nothing typed.
        assertEquals(lastSmsCode(), smsFields.joinToString("") { login.text(it) })
        assertSignedUpAndHome()
    }

    @Test
    fun aTypedWrongCodeIsRefusedThenAResentCodeTypedIn() {
        // Removes every receiver of that class, so the sent SMS no longer fills the boxes and the
        // test has to type each digit.
        shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is MySMSBroadcastReceiver }
            .forEach { app.unregisterReceiver(it.broadcastReceiver) }
        val login = toPhoneCheck()
        login.click(R.id.verifyPhoneNumberSendBtn)
        // A four-digit code that can't equal the sent one: 0042 gives 0043, and 9999 wraps to 0
        // and is padded to 0000.
        val wrong = ((lastSmsCode().toInt() + 1) % 10000).toString().padStart(4, '0')
        smsFields.forEachIndexed { i, id -> login.type(id, wrong[i].toString()) }
        assertEquals("Error! Please try again", login.text(R.id.smsValidationErrorText))
        assertNull(FirebaseAuth.getInstance().currentUser)

        Thread.sleep(5200) // the resend waits out the 5 seconds after a send
        settle()
        // Resend must clear the error and put focus back in the first box; the new code is then
        // read from the newest SMS broadcast.
        login.click(R.id.smsValidationResendCode)
        assertEquals("", login.text(R.id.smsValidationErrorText))
        assertTrue(login.findViewById<EditText>(R.id.smsValidationCharOne).isFocused)
        smsFields.forEachIndexed { i, id -> login.type(id, lastSmsCode()[i].toString()) }
        assertSignedUpAndHome()
    }

    @Test
    fun createAccountChecksEachFieldAndAnEmailInUse() {
        val login = launchLogin()
        login.click(R.id.select_login_fragment_email)
        // Each click is checked against the message for the one field just made wrong, so the
        // fields are put right one at a time.
        login.type(R.id.create_account_email_edit_text, "rina@")
        login.click(R.id.create_account_welcome_btn)
        assertEquals("Please enter a valid email address", login.text(R.id.create_account_email_edit_text_error_txt))
        login.type(R.id.create_account_email_edit_text, "dana@example.com")
        login.type(R.id.create_account_password_edit_text, "short")
        login.click(R.id.create_account_welcome_btn)
        assertEquals("Password must be at least 8 characters", login.text(R.id.create_account_password_edit_text_error_txt))
        login.type(R.id.create_account_password_edit_text, "secret123")
        login.click(R.id.create_account_welcome_btn)
        assertEquals("Please enter your full name", login.text(R.id.create_account_name_edit_text_error_txt))
        login.type(R.id.create_account_name_edit_text, "Dana")
        login.click(R.id.create_account_welcome_btn)
        // Every field passes the local checks here; this error comes from account creation,
        // because the address belongs to the account the sign-in tests log into.
        assertEquals("The email address is already in use by another account.", login.text(R.id.create_account_email_edit_text_error_txt))
    }

    @Test
    fun aTooShortPhoneNumberShowsItsError() {
        val login = toPhoneCheck()
        // Two digits are too few for the phone check, so sending shows the number's error instead
        // of a code.
        login.type(R.id.verifyPhoneNumberEditText, "12")
        login.click(R.id.verifyPhoneNumberSendBtn)
        assertEquals("Please enter a valid phone number", login.text(R.id.verifyPhoneNumberErrorMessage))
    }
}
