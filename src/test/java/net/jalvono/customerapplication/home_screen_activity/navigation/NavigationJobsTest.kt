/*
 * Robolectric tests, run as the signed-in user that SignedInJobs provides, that open the side-menu
 * screens and check what they show and which intents their buttons and rows start. Two helpers
 * read the results. texts collects the visible text of a view tree. started pops the next recorded
 * start, looking first at the activity and then at the application. The first test walks the
 * story, contact, web page and how-it-works screens in one pass. The second clicks settings rows
 * and ends with log out, which is why it opens a fresh settings screen for its last row.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.SignedInJobs
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.home_screen_activity.navigation.about_trendy_pal.AboutJalvonoActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.contact_us.ContactUsActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.HowItWorksActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.settings.SettingsActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.web_view.WebViewActivity
import net.jalvono.customerapplication.intro_activity.IntroActivity
import net.jalvono.customerapplication.login_activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * The h2000dp qualifier makes the screen 2000dp tall, so lists such as the settings rows have room
 * to lay out every row the tests look for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NavigationJobsTest : SignedInJobs() {

    /**
     * Returns the text of every shown TextView, depth first; buttons and edit texts count because
     * they extend TextView. A view that is not shown is skipped with its whole subtree, so a group
     * holding a shown "A" and a gone "B" gives ["A"].
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each call consumes one recorded start. Starts made through the application context are
     * recorded on the application, not on the activity, hence the fallback.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity ?: shadowOf(MyApp.instance).nextStartedActivity

    @Test
    fun ourStoryContactUsHowItWorksAndTheWebPage() {
        val story = open(AboutJalvonoActivity::class.java)
        assertEquals(listOf("ABOUT TRENDY PAL"), texts(story.findViewById(R.id.appbarHeaderHeadline)))
        assertTrue(texts(story.window.decorView).any { it.startsWith("Trendy Pal is a solution-oriented app") })
        story.findViewById<View>(R.id.appbarWithHeadlineBack).performClick()
        assertTrue(story.isFinishing)

        val contact = open(ContactUsActivity::class.java)
        // With activity checking on, a start whose intent nothing resolves throws, as on a device
        // without a mail app, so the screen must show its toast instead.
        shadowOf(MyApp.instance).checkActivities(true) // no mail app
        contact.findViewById<View>(R.id.contact_us_trendy_pal_email).performClick()
        assertEquals(contact.getString(R.string.cant_send_mail_install_app), ShadowToast.getTextOfLatestToast())
        // With checking off, the start is only recorded, so the next click yields an intent to
        // inspect.
        shadowOf(MyApp.instance).checkActivities(false)
        contact.findViewById<View>(R.id.contact_us_trendy_pal_email).performClick()
        // The mail intent arrives wrapped in a chooser, which carries the real send intent in
        // EXTRA_INTENT.
        val mail = started(contact).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("community@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        contact.findViewById<View>(R.id.contact_us_trendy_pal_phone_number).performClick()
        assertEquals("tel:555-010-0123", started(contact).dataString)
        contact.findViewById<View>(R.id.contact_us_trendy_pal_address).performClick()
        assertEquals("geo", started(contact).data!!.scheme)
        contact.findViewById<View>(R.id.contact_us_trendy_pal_website).performClick()
        val page = started(contact)
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)

        // The web view is opened with the very intent the website row produced, so it carries the
        // web_view_url extra read below.
        val web = open(WebViewActivity::class.java, page)
        assertEquals(page.getStringExtra("web_view_url"), shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertTrue(web.findViewById<View>(R.id.web_view_spinner).isShown)

        val howItWorks = open(HowItWorksActivity::class.java)
        val rows = texts(howItWorks.findViewById(R.id.how_it_works_recycler_view))
        // The visible rows serve as the failure message, so a mismatch prints what the list
        // showed.
        assertTrue(rows.toString(), rows.first().startsWith("Love fashion") && "Special Discounts" in rows)
        howItWorks.findViewById<View>(R.id.appbarWithHeadlineBack).performClick()
        // Lets work posted by the back click run before finishing is checked.
        settle()
        assertTrue(howItWorks.isFinishing)
    }

    /**
     * Returns the first laid-out row of the settings list whose only visible text is exactly the
     * given label. Throws NoSuchElementException if no laid-out row matches.
     */
    private fun Activity.row(text: String): View {
        val list = findViewById<RecyclerView>(R.id.settings_rv)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it) == listOf(text) }
    }

    @Test
    fun settingsRowsResetPasswordPagesIntroAndLogOut() {
        val settings = open(SettingsActivity::class.java)
        // texts follows child order, so this also fixes the order of the rows, not just their
        // labels.
        assertEquals(listOf("Reset Password", "Payment Terms of Service", "Terms of Service", "Privacy", "Our Story",
            "Introduction", "Contact Us", "Log Out", "Version 1.0"), texts(settings.findViewById(R.id.settings_rv)))

        settings.row("Reset Password").performClick()
        settle()
        // The reset is sent for the signed-in account's address and recorded on the auth instance.
        assertEquals(listOf("dana@example.com"), FirebaseAuth.getInstance().passwordResetEmails)
        assertEquals("An email has been sent", ShadowToast.getTextOfLatestToast())
        settings.row("Privacy").performClick()
        assertEquals(WebViewActivity::class.java.name, started(settings).component!!.className)
        settings.row("Our Story").performClick()
        assertEquals(AboutJalvonoActivity::class.java.name, started(settings).component!!.className)

        settings.row("Log Out").performClick()
        // Log out asks first; nothing is signed out until the dialog's confirm button is clicked.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<View>(R.id.pop_up_confirmation_btn).performClick()
        settle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(MyApp.instance.getString(R.string.logged_out), ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, started(settings).component!!.className)

        // The first settings screen has already started the login screen, so the last row is tried
        // on a new one.
        val again = open(SettingsActivity::class.java)
        again.row("Introduction").performClick()
        assertEquals(IntroActivity::class.java.name, started(again).component!!.className)
        // The Introduction row starts the intro and also finishes settings.
        assertTrue(again.isFinishing)
    }
}
