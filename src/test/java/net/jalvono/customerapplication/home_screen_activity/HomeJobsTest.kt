/*
 * Robolectric tests of the home screen itself: tab marking and back navigation, the offline
 * snackbar, the pals feed and a featured pal's page, the coupon button, the forced update path,
 * and intents that open home as a push message does. Each test opens home through HomeJobs, then
 * taps views and reads the next started intent with started() or follow(). Remote config values
 * are passed as system properties. The forced update test clears its property in a finally block,
 * so later tests start normally.
 */
package net.jalvono.customerapplication.home_screen_activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.coupon_code_activity.CouponCodeActivity
import net.jalvono.customerapplication.featured_trendy_pal_page_activity.FeaturedJalvoNoPageActivity
import net.jalvono.customerapplication.force_update.ForceUpdateActivity
import net.jalvono.customerapplication.payment_activity.PaymentActivity
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.views.CirclesIndexView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : HomeJobs() {

    /**
     * The active tab is recognised only by its label color: black for the active tab, another
     * color for the rest.
     */
    private fun HomeScreenActivity.tabColor(id: Int) = findViewById<TextView>(id).currentTextColor
    private val black get() = RuntimeEnvironment.getApplication().getColor(R.color.black)

    @Test
    fun tabsMarkTheActiveOneAndBackGoesToTheFirstThenLeaves() {
        val home = openHome()
        val pager = home.findViewById<ViewPager>(R.id.home_screen_view_pager)
        val tabs = listOf(R.id.tab_trendy_pals_text, R.id.tab_shops_text, R.id.tab_balance_text, R.id.tab_profile_text)
        // texts() collects only shown text views, so each tab contributes just its label.
        assertEquals(listOf("Pals", "Shops", "Balance", "Profile"), tabs.flatMap { home.findViewById<View>(it).texts() })
        assertEquals(0, pager.currentItem)
        assertEquals(black, home.tabColor(R.id.tab_trendy_pals_text))
        home.findViewById<View>(R.id.tab_balance_wrapper).tap()
        assertEquals(2, pager.currentItem)
        assertEquals(black, home.tabColor(R.id.tab_balance_text))
        assertTrue(home.tabColor(R.id.tab_trendy_pals_text) != black)

        // The first back press from a later tab returns to tab 0 without finishing. The second one
        // finishes home.
        home.onBackPressed()
        settle()
        assertEquals(0, pager.currentItem)
        assertEquals(black, home.tabColor(R.id.tab_trendy_pals_text))
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun goingOfflineShowsTheSnackbar() {
        val home = openHome()
        val offline = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED)
        // A connectivity broadcast marked as having no connectivity. Home's receiver must be
        // registered by the time openHome returns.
        home.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)
            .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, offline).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        settle()
        // Searches the whole window, since the snackbar is not under any tab's root view.
        home.window.decorView.shows("no connection")
    }

    @Test
    fun palsFeedShowsFeaturedPalsAndReviewsFromTheSeed() {
        val feed = openHome().window.decorView
        feed.shows("Maya Cohen", "Williamsburg", "Dana Levi", "Lower East Side", "Loom & Thread", "120 Bedford Ave", "Stride Shoes")
        // The review is matched as a substring, because the shown text may hold more than this
        // sentence.
        assertTrue(feed.texts().any { "Found a perfect 70s jacket." in it })
    }

    @Test
    fun featuredPalPageShowsPhotosDetailsQnaAndShopsThatOpen() {
        val home = openHome()
        home.window.decorView.shows("Maya Cohen")
        // Chooses the view by both id and text, because the same name also shows elsewhere in the
        // feed.
        home.window.decorView.all().first { it.id == R.id.itemJalvoNoName && (it as TextView).text == "Maya Cohen" }.row().tap()
        val page = follow<FeaturedJalvoNoPageActivity>(home)
        val root = page.window.decorView
        root.shows("Maya Cohen", "Williamsburg", "Stylist", "IG: maya.styles", "2 shops explored", "Your go-to outfit?",
            "Wide jeans and a vintage blazer.", "Next trend?", "Shops Maya loves to buy", "Glint Accessories", "Bloom Boutique")
        // single() also fails if the page holds more than one CirclesIndexView.
        assertEquals(2, root.all().filterIsInstance<CirclesIndexView>().single().numberOfCircles)

        root.withText("Bloom Boutique").row().tap()
        val shop = started(page)
        assertEquals(PaymentActivity::class.java.name, shop.component!!.className)
        // The shop travels as Gson JSON in the "shop_object" extra, so it is decoded into Shop to
        // compare its name.
        assertEquals("Bloom Boutique", Gson().fromJson(shop.getStringExtra("shop_object"), Shop::class.java).shopName)
    }

    @Test
    fun couponButtonOpensTheCouponScreen() {
        val home = openHome()
        home.findViewById<View>(R.id.customerAppbarOpenCoupon).tap()
        assertEquals(CouponCodeActivity::class.java.name, started(home).component!!.className)
    }

    @Test
    fun forcedUpdateOpensTheUpdateScreenAndClosesHome() {
        // A required version of 99 is meant to exceed the installed app's version, which sends
        // home down the forced update path.
        System.setProperty("remoteconfig.android_customer_version", "99")
        try {
            val home = openHome()
            val updateIntent = started(home)
            assertEquals(ForceUpdateActivity::class.java.name, updateIntent.component!!.className)
            assertTrue(home.isFinishing)

            // No store app here: the update button opens the store page in a browser.
            val update = Robolectric.buildActivity(ForceUpdateActivity::class.java, updateIntent).setup().get()
            // The intent the update button is expected to fire when no store app resolves,
            // compared below by its data.
            val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${update.packageName}"))
            // Registers a browser for that intent. With checkActivities(true), starting an intent
            // nothing resolves fails, so the button must choose one that resolves.
            shadowOf(update.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
            update.findViewById<View>(R.id.force_update_btn).performClick()
            assertEquals(web.data, shadowOf(update).nextStartedActivity.data)
        } finally {
            // Restores default activity checking and clears the version even when an assertion
            // fails, so later tests are unaffected.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
            System.clearProperty("remoteconfig.android_customer_version")
        }
    }

    @Test
    fun withoutTheUpdateFlagHomeStays() {
        val home = openHome()
        assertFalse(home.isFinishing)
    }

    @Test
    fun pushMessagesOpenTheirShopOrPurchase() {
        // Carries a shop id, as a push message's intent does.
        val push = Intent(RuntimeEnvironment.getApplication(), HomeScreenActivity::class.java).putExtra("shop_id", "shop-glint")
        val home = openHome(push)
        val shop = started(home)
        assertEquals(PaymentActivity::class.java.name, shop.component!!.className)
        assertEquals("Glint Accessories", Gson().fromJson(shop.getStringExtra("shop_object"), Shop::class.java).shopName)
        home.findViewById<View>(R.id.tab_balance_wrapper).tap()
        // After starting the shop page, home still loads its own balance tab.
        home.findViewById<View>(R.id.balanceScreenRootView).shows("22.40")

        // A second home instance given a purchase id opens that purchase's details in state 1
        // instead.
        val general = openHome(Intent(RuntimeEnvironment.getApplication(), HomeScreenActivity::class.java).putExtra("purchase_id", "p-dana-2"))
        val details = started(general)
        assertEquals(1, details.getIntExtra("balance_activity_state", 0))
        assertTrue(details.getStringExtra("purchase_object")!!.contains("Stride Shoes"))
    }
}
