/*
 * Robolectric tests of the coupon code screen, run signed in as the seed user through
 * SignedInJobs. Each test first writes the promotion or referral documents it needs into
 * Firestore. It then opens the screen and enters a code by setting the edit text and clicking
 * confirm. After settling, so the lookup's results reach the views, it checks the texts shown, the
 * toast, the local add-money record or the activities started.
 */
package net.jalvono.customerapplication.coupon_code_activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.SignedInJobs
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.login_activity.LoginActivity
import net.jalvono.customerapplication.main_activity.MainActivity
import net.jalvono.customerapplication.payment_activity.PaymentActivity
import net.jalvono.trendypalbusinesslogic.repository.local_db.add_money.AddMoneyDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CouponCodeJobsTest : SignedInJobs() {

    /** Home's coupon row opens the screen with no extras. */
    private fun couponScreen() = open(CouponCodeActivity::class.java, Intent())

    /**
     * Settles after the click, so the code lookup and its messages finish before the caller
     * asserts.
     */
    private fun enter(activity: Activity, code: String) {
        activity.findViewById<EditText>(R.id.enter_coupon_code_edit_text).setText(code)
        activity.findViewById<View>(R.id.enter_coupon_code_confirm).performClick()
        settle()
    }

    /**
     * Counts only views whose isShown is true, which requires every ancestor to be visible as
     * well; each entry is a TextView's whole text.
     */
    private fun Activity.texts(): List<String> = allViews(window.decorView)
        .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /**
     * Depth-first with each parent before its children, so texts come out in layout order.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Reads the starts recorded on the application; each call removes the intent it returns.
     */
    private fun nextStarted(): Intent? = shadowOf(MyApp.instance).nextStartedActivity

    @Test
    fun promotionCodeAddsMoneyShownOnTheShopPage() {
        FirebaseFirestore.getInstance().collection("promotions").document("SUMMER20").set(hashMapOf("amount" to 20.0))
        val activity = couponScreen()
        val confirm = activity.findViewById<View>(R.id.enter_coupon_code_confirm)
        // Confirm is disabled while the field is empty. It turns enabled as soon as text is set,
        // with no settle in between, so the enabling happens on the text change itself.
        assertFalse(confirm.isEnabled)
        activity.findViewById<EditText>(R.id.enter_coupon_code_edit_text).setText("SUMMER20")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        settle()
        assertTrue(activity.texts().toString(), "20.00$ was added to your balance" in activity.texts())
        // The added amount waits in the local database under the user id until the shop page uses
        // it.
        val addMoney = GlobalContext.get().koin.get<AddMoneyDao>()
        assertEquals(20.0, addMoney.findByUserId("seed-user-1")!!.amountOfMoneyToAdd, 0.0)
        // Discover: back where the user came from.
        activity.findViewById<View>(R.id.textView62).performClick()
        settle()
        assertTrue(activity.isFinishing)

        // The shop page shows the balance with the pending amount included. After that the record
        // is gone, so the amount is applied only once.
        val shop = open(PaymentActivity::class.java, Intent().putExtra("shop_id", "shop-loom"))
        assertEquals("42.40", shop.findViewById<TextView>(R.id.paymentFirstScreenBalanceTv).text.toString())
        assertEquals(null, addMoney.findByUserId("seed-user-1"))
    }

    @Test
    fun eachErrorStatusShowsItsMessage() {
        val db = FirebaseFirestore.getInstance()
        // One promotion starts in the future and the other ends at the epoch, so one has not begun
        // and the other has ended.
        db.collection("promotions").document("LATER5").set(hashMapOf("amount" to 5.0, "start" to Date(System.currentTimeMillis() + 86400000)))
        db.collection("promotions").document("OVER5").set(hashMapOf("amount" to 5.0, "end" to Date(0)))
        db.collection("referrals").document("ref-3").set(hashMapOf("referringUserExpansionId" to "seed-pal-1", "shopId" to "shop-loom", "code" to "MAYALOOM"))
        val activity = couponScreen()
        // Every code is entered on the same screen. After each one, the latest toast must be that
        // code's message and the field must be empty, which also checks that an error leaves the
        // screen ready for the next code.
        for ((code, message) in listOf("SPRING5" to R.string.promotion_is_currently_inactive,
            "NOPE1" to R.string.no_promotion_with_this_code, "DANA45" to R.string.this_code_is_only_valid_for_friends,
            "LATER5" to R.string.the_promotion_did_not_start_yet, "OVER5" to R.string.the_promotion_has_ended,
            "MAYALOOM" to R.string.this_code_is_only_valid_for_first, "WELCOME10" to R.string.you_have_already_used_this_code)) {
            enter(activity, code)
            assertEquals(code, activity.getString(message), ShadowToast.getTextOfLatestToast())
            assertEquals("", activity.findViewById<EditText>(R.id.enter_coupon_code_edit_text).text.toString())
        }
        // After signing out, a code that only gave an inactive-promotion error earlier now gets
        // the signed-in message instead.
        FirebaseAuth.getInstance().signOut()
        enter(activity, "SPRING5")
        assertEquals("You have to be logged in to enter a coupon code", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun referralCodeGivesCashBackViaTheFriendAndShopNowOpensTheShop() {
        FirebaseFirestore.getInstance().collection("referrals").document("ref-4")
            .set(hashMapOf("referringUserExpansionId" to "seed-pal-1", "shopId" to "shop-bloom", "code" to "MAYA52"))
        val activity = couponScreen()
        // Entered in lower case while the document holds MAYA52, so the lookup must match
        // regardless of case.
        enter(activity, "maya52")
        val texts = activity.texts()
        assertTrue(texts.toString(), "You just received 15$ for shopping at Bloom Boutique" in texts)
        assertTrue(texts.toString(), "Via Maya" in texts)
        activity.findViewById<View>(R.id.textView62).performClick()
        settle()
        // Drains every recorded start and picks the PaymentActivity one, so any other starts made
        // with it do not matter.
        val started = generateSequence { nextStarted() }.toList()
        val shop = started.first { it.component?.className == PaymentActivity::class.java.name }
        // The shop reaches PaymentActivity serialized under shop_object, which must contain the
        // shop's name.
        assertTrue(shop.getStringExtra("shop_object")!!.contains("Bloom Boutique"))
    }

    @Test
    fun closeGoesBackWhereTheUserCameFrom() {
        // Opened from a shop, with from_shop and the shop id, so that close must finish the
        // screen.
        val fromShop = open(CouponCodeActivity::class.java, Intent().putExtra("from_shop", true).putExtra("shop_id", "shop-loom"))
        fromShop.findViewById<View>(R.id.appbarClose).performClick()
        settle()
        assertTrue(fromShop.isFinishing)
    }

    @Test
    fun referralLinkPrefillsTheCodeAndAGuestIsSentToLogin() {
        // Clearing the property and restarting auth makes MainActivity start for a guest.
        System.clearProperty("auth.signedIn")
        FirebaseAuth.startOver()
        // A view intent carrying a referral id, as a link would deliver it. MainActivity must
        // start CouponCodeActivity, and the test then opens that screen with the same intent.
        open(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("trendypal://open?referral_id=ref-2")))
        val coupon = generateSequence { nextStarted() }.first { it.component?.className == CouponCodeActivity::class.java.name }
        val activity = open(CouponCodeActivity::class.java, coupon)
        val texts = activity.texts()
        assertTrue(texts.toString(), "MAYA60" in texts)
        assertTrue(texts.toString(), "You just received 12$ for shopping at Glint Accessories" in texts)
        // currentUser must be non-null here even though the test began signed out. The referredTo
        // record for the link's shop must then hold method "link".
        val referredTo = FirebaseFirestore.getInstance().collection("userExpansion")
            .document(FirebaseAuth.getInstance().currentUser!!.uid).collection("referredTo").document("shop-glint").get()
        settle()
        assertEquals("link", referredTo.result!!.get("method"))
        activity.findViewById<View>(R.id.textView62).performClick()
        settle()
        // Shop now, for a guest, starts LoginActivity from the coupon screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
