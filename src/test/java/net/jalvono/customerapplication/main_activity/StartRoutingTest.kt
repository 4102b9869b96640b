/*
 * Checks where a start of MainActivity leads on a plain start and for links carrying shop_id,
 * referral_id, invite_id or purchase_id. Each test launches MainActivity, optionally with a link,
 * and reads the screens it started through started(). names() reduces those screens to simple
 * class names. Sign-in state comes from signIn() or from the login screen, and later launches
 * within a test see the state that earlier ones left.
 */
package net.jalvono.customerapplication.main_activity

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.StartSignInJobs
import net.jalvono.customerapplication.coupon_code_activity.CouponCodeActivity
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.intro_activity.IntroActivity
import net.jalvono.customerapplication.login_activity.LoginActivity
import net.jalvono.customerapplication.payment_activity.PaymentActivity
import net.jalvono.customerapplication.share_shop.ShareActivity
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs 1 and 2: where the app's start leads, with and without a link. */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest : StartSignInJobs() {

    /**
     * Keeps the part after the last dot, so a.b.IntroActivity becomes IntroActivity; an intent
     * without a component throws here.
     */
    private fun names() = started().map { it.component!!.className.substringAfterLast('.') }

    @Test
    fun firstStartShowsIntroThenLoginThenHomeOnceSignedIn() {
        // The map is shared across tests, so it is cleared first to show that this start fills it
        // in again.
        StringsFactory.serverStringMap.clear()
        val first = launchMain()
        assertEquals(listOf(IntroActivity::class.simpleName), names())
        assertTrue(first.isFinishing)
        assertEquals("Your Balance", StringsFactory.serverStringMap["home_balance_title"])
        assertEquals("18", FirebaseRemoteConfig.getInstance().getString("android_customer_version"))

        // Once the intro has been shown, a second start with no signed-in user goes to the login
        // screen.
        launchMain()
        assertEquals(listOf(LoginActivity::class.simpleName), names())

        signIn()
        launchMain()
        // single() also asserts that exactly one screen was started.
        val home = started().single()
        assertEquals(HomeScreenActivity::class.java.name, home.component!!.className)
        assertTrue(home.getStringExtra("user_expansion_object")!!.contains("Dana Levi"))
    }

    @Test
    fun shopLinkOpensPaymentOverHomeWhenSignedInElseLogin() {
        launchMain("https://links.example/?shop_id=shop-loom")
        val login = started().single()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // With no user signed in, the shop id is handed to the login screen so the shop can open
        // after sign-in.
        assertEquals("shop-loom", login.getStringExtra("shop_id"))
        launch<LoginActivity>(login).apply {
            click(R.id.select_login_fragment_login)
            type(R.id.login_existing_email, "dana@example.com")
            type(R.id.login_existing_password, "password1")
            click(R.id.login_existing_welcome)
        }
        // Logging in starts two screens, home first and then payment, which gets the whole shop as
        // Gson JSON rather than its id.
        val (home, payment) = started()
        assertEquals(HomeScreenActivity::class.java.name, home.component!!.className)
        assertEquals("Loom & Thread", Gson().fromJson(payment.getStringExtra("shop_object"), Shop::class.java).shopName)

        // Now signed in, the same kind of link starts home and payment at once, and payment gets
        // only the shop id.
        launchMain("https://links.example/?shop_id=shop-stride")
        val (home2, payment2) = started()
        assertEquals(HomeScreenActivity::class.java.name, home2.component!!.className)
        assertEquals(PaymentActivity::class.java.name, payment2.component!!.className)
        assertEquals("shop-stride", payment2.getStringExtra("shop_id"))
    }

    @Test
    fun referralLinkOpensCouponScreenOverHome() {
        launchMain("https://links.example/?referral_id=ref-1")
        val (home, coupon) = started()
        assertEquals(HomeScreenActivity::class.java.name, home.component!!.className)
        assertEquals(CouponCodeActivity::class.java.name, coupon.component!!.className)
        assertEquals("ref-1", coupon.getStringExtra("referral_id"))
    }

    @Test
    fun inviteLinkSignsInAnonymouslyShowsTheMessageAndRoutesOn() {
        FirebaseFirestore.getInstance().collection("shopInvites").document("inv-1")
            .set(hashMapOf("invitingShopId" to "shop-loom", "rewardAmount" to 20.0))
        // Lets the invite write finish before the link is read; rewardAmount 20.0 shows as $20.00
        // in the message.
        settle()
        val main = launchMain("https://links.example/?invite_id=inv-1")
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        assertEquals("Loom & Thread invited you, with a reward of $20.00.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(IntroActivity::class.simpleName), names())
        assertTrue(main.isFinishing)
    }

    @Test
    fun purchaseLinkSharesOwnPurchaseOnlyAndAPlainLinkRoutesOn() {
        signIn()
        launchMain("https://links.example/?purchase_id=p-dana-1")
        val share = started().single()
        assertEquals(ShareActivity::class.java.name, share.component!!.className)
        assertEquals("p-dana-1", share.getStringExtra("purchase_id"))

        // A purchase made by another user shows a message and starts nothing.
        launchMain("https://links.example/?purchase_id=p-maya-1")
        assertEquals("Only the user who made this purchase can share it", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), names())

        // A link with none of the known parameters is routed like a plain start, here to the
        // intro.
        val plain = launchMain("https://links.example/shops")
        assertEquals(listOf(IntroActivity::class.simpleName), names())
        assertTrue(plain.isFinishing)
    }
}
