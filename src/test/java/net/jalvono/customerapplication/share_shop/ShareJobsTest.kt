/*
 * Exercises the share screen end to end. Each test opens it for a seeded purchase id, taps a
 * publishing method in its list, then reads back what that produced: a referral document, the
 * clipboard, a recorded Facebook share dialog, or the intent handed to Instagram. Remote-config
 * defaults are loaded and storage permission is granted before each test. The recorded dialogs are
 * cleared after each test, so a single() lookup sees only that test's share.
 */
package net.jalvono.customerapplication.share_shop

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.share.widget.ShareDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.SignedInJobs
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.coupon_code_activity.CouponCodeActivity
import net.jalvono.customerapplication.main_activity.MainActivity
import net.jalvono.trendypalbusinesslogic.repository.firebase_general.FirebaseGeneralUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ShareJobsTest : SignedInJobs() {

    @Before
    fun asTheStartScreenLeavesIt() {
        FirebaseGeneralUtils().initConfigDefaultValues() // as the start screen does: the link domain comes from them
        // Granted up front so no test stops at a storage permission prompt.
        shadowOf(MyApp.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun clearShared() = ShareDialog.shown.clear()

    /** As the Share & Earn tiles, the receipt and the details pages start it. */
    private fun share(purchaseId: String): ShareActivity = open(ShareActivity::class.java, Intent().putExtra("purchase_id", purchaseId))

    private fun Activity.tap(rowText: String) {
        // Searches only the rows attached as RecyclerView children, which is why the class runs on
        // a tall h2000dp screen where every row is laid out. A label with no such row makes
        // first() throw NoSuchElementException.
        var view: View = findViewById<RecyclerView>(R.id.select_share_recycler_view).let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.share_item_text)?.text == rowText }
        }
        view.performClick()
        settle()
    }

    private fun referral(purchaseId: String, method: String): DocumentSnapshot {
        // Filters by both purchase and method, and single() then needs exactly one match, so
        // sharing the same way twice for one purchase would fail here.
        val task = FirebaseFirestore.getInstance().collection("referrals").whereEqualTo("purchaseId", purchaseId)
            .whereEqualTo("publishingMethod", method).get()
        settle()
        return task.result!!.documents.single()
    }

    private fun pickImage(activity: Activity) {
        // The click starts a picker for a result. The test answers it with the bytes written into
        // picked.png in the cache directory.
        activity.findViewById<View>(R.id.view20).performClick()
        val picked = File(activity.cacheDir, "picked.png").apply {
            writeBytes(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mPYUJAAAANUAYFQT9PnAAAAAElFTkSuQmCC", 0))
        }
        // receiveResult is matched to the intent that was started, so it must come after the click
        // that started the picker.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(picked)))
        settle()
    }

    @Test
    fun sharePurchaseByCopyAndFacebook() {
        val activity = share("p-dana-2")
        val code = activity.findViewById<TextView>(R.id.textView55).text.toString()
        assertTrue(code.startsWith("DANA"))
        assertTrue(activity.findViewById<TextView>(R.id.textView57).text.contains("Enter my code: $code"))
        val text = activity.findViewById<EditText>(R.id.editText)
        assertEquals("I just went shopping at Stride Shoes and you'll get \$10 for your first purchase there.", text.text.toString())
        text.setText("Come shop with me")
        pickImage(activity)

        activity.tap("Copy Code")
        // Copy Code records a referral with method Copy that holds the edited text, the shown code
        // and the picked file's URI as its photo.
        val copied = referral("p-dana-2", "Copy")
        assertEquals("Come shop with me", copied.get("text"))
        assertEquals(code, copied.get("code"))
        assertTrue(copied.get("photoUrl").toString().startsWith("file:"))
        val clipboard = MyApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        repeat(5) { if (clipboard.primaryClip == null) settle() } // the copy waits for the upload and the link
        assertEquals("Coupon Code $code", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(activity.getString(R.string.copied_to_clip_board), ShadowToast.getTextOfLatestToast())

        activity.tap("Facebook")
        // Polled like the clipboard above: up to five settle rounds, stopping once a dialog has
        // been recorded.
        repeat(5) { if (ShareDialog.shown.isEmpty()) settle() }
        // The shared URL carries the deep link in its link parameter, and that link carries the id
        // of the Facebook referral as referral_id.
        val link = Uri.parse(ShareDialog.shown.single().contentUrl.toString()).getQueryParameter("link")!!
        assertEquals(referral("p-dana-2", "Facebook").id, Uri.parse(link).getQueryParameter("referral_id"))
    }

    @Test
    fun sharedLinkReachesTheAppAndOpensTheCouponScreenForTheFriend() {
        share("p-dana-2").tap("Facebook")
        repeat(5) { if (ShareDialog.shown.isEmpty()) settle() }
        // Replays the shared URL as a browser would open it, with ACTION_VIEW and
        // CATEGORY_BROWSABLE, so the manifest's intent filters choose the target.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(ShareDialog.shown.single().contentUrl.toString())).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = MyApp.instance.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, target.name)

        FirebaseAuth.getInstance().signOut() // the friend's phone
        Robolectric.buildActivity(MainActivity::class.java, view.setClassName(target.packageName, target.name)).setup()
        settle()
        // Drains the started activities until the coupon screen appears. generateSequence stops at
        // the first null, so first() throws if the coupon screen never started.
        val coupon = generateSequence { shadowOf(MyApp.instance).nextStartedActivity }.first { it.component?.className == CouponCodeActivity::class.java.name }
        assertEquals(referral("p-dana-2", "Facebook").id, coupon.getStringExtra("referral_id"))
    }

    @Test
    fun shareToInstagram() {
        val activity = share("p-dana-1")
        activity.tap("Instagram")
        val caption = activity.findViewById<TextView>(R.id.textView93).text.toString()
        assertTrue(caption, caption.contains("use code:DANA45"))
        val next = activity.findViewById<View>(R.id.shareToInstagramNextBtn)
        next.performClick()
        settle()
        // Before the caption has been copied, Next starts nothing.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        activity.findViewById<View>(R.id.shareToInstagramCopyBtn).performClick()
        val clipboard = MyApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        repeat(5) { if (clipboard.primaryClip == null) settle() } // the copy waits for the upload and the link
        assertEquals(caption, clipboard.primaryClip!!.getItemAt(0).text)
        settle()
        next.performClick()
        // Ten rounds give the referral write and the image handed to Instagram time to be ready
        // before the chooser is read.
        repeat(10) { settle() }
        assertEquals("Instagram", referral("p-dana-1", "Instagram").get("publishingMethod"))
        val chooser = shadowOf(activity).nextStartedActivity
        // The started intent is a chooser; the actual send sits in EXTRA_INTENT and is aimed at
        // the Instagram package.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.instagram.android", send.`package`)
        val image = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", image.scheme)
        // The image goes out as a content URI, and reading its SIZE column shows the file behind
        // it is not empty.
        assertTrue(activity.contentResolver.query(image, arrayOf(OpenableColumns.SIZE), null, null, null)!!.use { it.moveToFirst(); it.getLong(0) } > 0)
    }

    @Test
    fun instagramShareOfAShopImageThatCannotBeFetchedStaysOnTheScreen() {
        // Points the shop photo at a missing file so that fetching the image for Instagram fails.
        FirebaseFirestore.getInstance().collection("purchases").document("p-dana-1").update("shop.shopPhoto", "file:///no/such.png")
        settle()
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions on any thread land in this list instead of crashing the run, so the
        // assertion can show the failure was handled. The previous handler is restored in finally
        // so later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val activity = share("p-dana-1")
            activity.tap("Instagram")
            activity.findViewById<View>(R.id.shareToInstagramCopyBtn).performClick()
            repeat(5) { settle() }
            activity.findViewById<View>(R.id.shareToInstagramNextBtn).performClick()
            repeat(10) { settle() }
            assertEquals(listOf<Throwable>(), crashes)
            assertEquals(null, shadowOf(activity).nextStartedActivity)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    /** A purchase without a code gets one from generateCode; the caption carries it and the shop's hashtag. */
    @Test
    fun instagramCaptionOfAPurchaseWithoutACode() {
        val activity = share("p-dana-3")
        val code = activity.findViewById<TextView>(R.id.textView55).text
        activity.tap("Instagram")
        val caption = activity.findViewById<TextView>(R.id.textView93).text.toString()
        // The code read before the tap must appear followed by a newline, so it ends its line in
        // the caption.
        assertTrue(caption, caption.contains("#LoomandThread") && caption.contains("Enter promo code $code\n"))
    }
}
