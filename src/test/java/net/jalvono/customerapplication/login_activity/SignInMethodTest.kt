/*
 * Robolectric tests of the ways into the app from the login screen: the terms links, closing as a
 * guest, Google sign-in, and Facebook sign-in with an e-mail typed by hand. The system property
 * signin.email selects the account a sign-in answers with, and it is set before the login screen
 * launches. After a sign-in, userRecord reads the user's userExpansion document and landedHome
 * checks that the last started screen is home.
 */
package net.jalvono.customerapplication.login_activity

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.google.android.gms.auth.api.signin.SignInHubActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.StartSignInJobs
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.web_view.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 4 and 5: choosing a way in (guest, terms, privacy) and signing in with Google or Facebook. */
@RunWith(RobolectricTestRunner::class)
class SignInMethodTest : StartSignInJobs() {

    /**
     * Fetches the document for the current uid and settles so the task is done before its result
     * is read. Throws if no one is signed in or the document has no data.
     */
    private fun userRecord(): Map<String, Any?> {
        val task = FirebaseFirestore.getInstance().collection("userExpansion").document(FirebaseAuth.getInstance().uid!!).get()
        settle()
        return task.result!!.data!!
    }

    /**
     * Checks only the last start, since other starts may come before it.
     */
    private fun landedHome() = assertEquals(HomeScreenActivity::class.java.name, started().last().component!!.className)

    @Test
    fun closeGoesHomeAsGuestAndTheTermsLinksOpenTheWebView() {
        val login = launchLogin()
        // Every link span in this text is then clicked in turn, straight through its onClick.
        val terms = login.findViewById<TextView>(R.id.by_continuing_text_view)
        (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.forEach { it.onClick(terms) }
        val pages = started()
        // Two web view starts arrive in span order, each with its own web_view_url.
        assertEquals(listOf(WebViewActivity::class.java.name, WebViewActivity::class.java.name), pages.map { it.component!!.className })
        assertEquals(listOf("https://www.shop.example/privacy-policy", "https://www.shop.example/terms-of-service-web"),
            pages.map { it.getStringExtra("web_view_url") })

        // Closing goes home without signing anyone in.
        login.click(R.id.select_login_fragment_close_btn_wrapper)
        landedHome()
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun googleSignInMakesTheUserRecordAndStripeCustomerThenGoesHome() {
        System.setProperty("signin.email", "gil@example.com")
        val login = launchLogin()
        login.click(R.id.sign_in_button)
        // The Google sign-in screen was started for a result. It is launched on its own, and its
        // result code and data are handed back to the login screen.
        val request = shadowOf(login).nextStartedActivityForResult.intent
        val chooser = launch<Activity>(request)
        shadowOf(login).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        // Lets the sign-in and the user record writes finish.
        settle()

        assertEquals("gil@example.com", FirebaseAuth.getInstance().currentUser!!.email)
        val record = userRecord()
        assertEquals("gil@example.com", record["email"])
        assertEquals("Gil", record["name"])
        assertEquals("", record["imageURL"])
        // The record gains a customer map whose stripeId begins with cus_.
        assertTrue((record["customer"] as Map<*, *>)["stripeId"].toString().startsWith("cus_"))
        landedHome()
    }

    /** Facebook log-in for an account without an e-mail, answering the e-mail prompt with [email] (the Facebook account named by [facebookUser]). */
    private fun facebookGivingEmail(facebookUser: String, email: String): LoginActivity {
        // For Facebook the property names the Facebook user rather than an e-mail address.
        System.setProperty("signin.email", facebookUser)
        val login = launchLogin()
        login.click(R.id.select_login_fragment_facebook)
        // The address is typed into the prompt dialog and confirmed, then the sign-in is settled.
        dialog().findViewById<TextView>(R.id.enter_email_menually_edit_text).text = email
        dialog().findViewById<TextView>(R.id.enter_email_menually_confirm).performClick()
        settle()
        return login
    }

    @Test
    fun facebookWithoutAnEmailAsksForOneAndUsesIt() {
        facebookGivingEmail("fb-user-7", "noa@example.com")

        assertEquals("noa@example.com", FirebaseAuth.getInstance().currentUser!!.email)
        assertEquals("noa@example.com", userRecord()["email"])
        landedHome()
    }

    @Test
    fun facebookEmailThatAnotherAccountHoldsShowsTheMessageAndStays() {
        // The typed address already belongs to the seed's e-mail account.
        val login = facebookGivingEmail("fb-user-8", "dana@example.com")

        assertEquals("Email already exists", ShadowToast.getTextOfLatestToast())
        // Nothing is started and the login screen stays open.
        assertEquals(emptyList<Intent>(), started())
        assertTrue(!login.isFinishing)
    }
}
