/*
 * Robolectric tests of the profile tab, for a signed-in user and, in GuestProfileJobsTest, for a
 * guest. With a null account, HomeJobs signs in anonymously. Each action row is tapped through
 * row(), and the started intent is checked. Reset password is judged by its toast, and log out by
 * confirming the alert dialog. The photo test writes a JPEG whose EXIF marks a 90-degree rotation
 * and returns it as the chooser's result. It then finds the upload through imageURL in the user
 * document and checks that the file sits under the storage.dir directory with width and height
 * swapped.
 */
package net.jalvono.customerapplication.home_screen_activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.exifinterface.media.ExifInterface
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.credit_card_manegment_screen.CreditCardManagementActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.about_trendy_pal.AboutJalvonoActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.contact_us.ContactUsActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.HowItWorksActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.web_view.WebViewActivity
import net.jalvono.customerapplication.intro_activity.IntroActivity
import net.jalvono.customerapplication.login_activity.LoginActivity
import net.jalvono.customerapplication.share_and_earn.ShareAndEarnActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : HomeJobs() {

    private fun openProfileTab() = openHome().also { it.findViewById<View>(R.id.tab_profile_wrapper).tap() }

    private fun HomeScreenActivity.profile() = findViewById<View>(R.id.homeScreenProfileRv)

    @Test
    fun eachActionRowLeadsWhereItSays() {
        val home = openProfileTab()
        home.profile().shows("Dana Levi")
        listOf("Payment Method" to CreditCardManagementActivity::class.java, "Share & Earn" to ShareAndEarnActivity::class.java,
            "How it Works" to HowItWorksActivity::class.java, "Our Story" to AboutJalvonoActivity::class.java,
            "Contact Us" to ContactUsActivity::class.java, "Terms of Service" to WebViewActivity::class.java,
            "Privacy" to WebViewActivity::class.java, "Payment Terms of Service" to WebViewActivity::class.java
        ).forEach { (row, screen) ->
            home.profile().withText(row).row().tap()
            // The row text is the assertion message, so a failure names the row. Each started()
            // call drains intents up to the first one that has a component.
            assertEquals(row, screen.name, started(home).component!!.className)
        }

        home.profile().withText("Reset Password").row().tap()
        // Only the toast's opening sentence is compared, and the full toast text is printed if it
        // differs.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("We sent an email to dana@example.com."))

        home.profile().withText("Log Out").row().tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // Confirming log out starts the login screen and finishes home.
        assertEquals(LoginActivity::class.java.name, started(home).component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun introRowOpensTheIntroAndClosesHome() {
        val home = openProfileTab()
        home.profile().withText("Introduction").row().tap()
        // The intro row replaces home rather than stacking on it.
        assertEquals(IntroActivity::class.java.name, started(home).component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun aPickedPhotoIsTurnedUprightUploadedAndShown() {
        // A fresh directory each run, so the startsWith check below can only match this run's
        // upload.
        val storage = File(System.getProperty("java.io.tmpdir"), "profile-photo-test").apply { deleteRecursively() }
        System.setProperty("storage.dir", storage.path)
        // Granted up front, so the pick flow does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val picked = File.createTempFile("portrait", ".jpg").apply {
            // 40 wide and 20 high, so an upright result must be 20 wide and 40 high.
            outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // ORIENTATION_ROTATE_90 tells readers to turn the image a quarter turn for display,
            // and saveAttributes writes that tag into the file.
            ExifInterface(path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()) }.saveAttributes()
        }
        try {
            val home = openProfileTab()
            home.findViewById<View>(R.id.homePageProfileUserImage).tap()
            // Skips other started intents up to the chooser. first() throws if none was started.
            val chooser = generateSequence { shadowOf(home).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
            // Returns the picked file's uri as the chooser's result, as the system would after a
            // pick.
            shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            settle()

            val spinner = home.findViewById<View>(R.id.homeScreenProfileSpinner)
            // until() polls up to 250 steps. The spinner leaving the visible state marks the
            // upload as finished.
            until { spinner.visibility != View.VISIBLE }
            assertEquals(View.INVISIBLE, spinner.visibility)
            home.profile().shows("Dana Levi")
            val url = db.collection("userExpansion").document("seed-user-1").get().also { settle() }.result!!.get("imageURL") as String
            // The URL here is a file uri, so its path names the uploaded file directly.
            val uploaded = File(Uri.parse(url).path!!)
            assertTrue(url, uploaded.startsWith(storage))
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(uploaded.path, it) }
            // Decoding only the bounds is enough: 20 by 40 shows that the rotation was applied
            // before upload.
            assertEquals(20 to 40, bounds.outWidth to bounds.outHeight)
        } finally {
            System.clearProperty("storage.dir")
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class GuestProfileJobsTest : HomeJobs() {
    /**
     * A null account makes HomeJobs sign in anonymously with an empty user expansion.
     */
    override val account: String? = null

    @Test
    fun aGuestGetsTheLogInRowAndNoAccountActions() {
        val home = openHome().also { it.findViewById<View>(R.id.tab_profile_wrapper).tap() }
        val profile = home.findViewById<View>(R.id.homeScreenProfileRv)
        profile.shows("Share & Earn")
        // A guest's profile must lack every account-only row.
        assertTrue(listOf("Payment Method", "Reset Password", "Log Out").none { it in profile.texts() })
        home.findViewById<View>(R.id.homePageProfileLogin).tap()
        assertEquals(LoginActivity::class.java.name, started(home).component!!.className)
    }
}
