/*
 * Robolectric tests of the shops tab. They cover search filtering and clearing, shops kept from an
 * earlier start showing when the database has none, opening a shop page from search and from the
 * map screen, and a guest being sent to log in. Opened shops are checked by decoding the
 * "shop_object" extra with Gson into Shop. The map test gets the GoogleMap through getMapAsync on
 * the map fragment, then drives marker and map clicks. After each settle() it reads the shop
 * card's visibility.
 */
package net.jalvono.customerapplication.home_screen_activity

import android.view.View
import android.widget.EditText
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.login_activity.LoginActivity
import net.jalvono.customerapplication.payment_activity.PaymentActivity
import net.jalvono.customerapplication.shops_map_activity.ShopsMapActivity
import net.jalvono.customerapplication.shops_map_activity.fragments.ShopsMapFragment
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShopsJobsTest : HomeJobs() {
    /**
     * The seed's shop names. Assertions filter this list against the shown texts, so any other
     * text on screen is ignored.
     */
    private val allShops = listOf("Loom & Thread", "Stride Shoes", "Glint Accessories", "Bloom Boutique")

    private fun openShopsTab() = openHome().also { it.findViewById<View>(R.id.tab_shops_wrapper).tap() }

    private fun HomeScreenActivity.shopsTab() = findViewById<View>(R.id.homeScreenMainFragmentRootView)

    private fun HomeScreenActivity.search(text: String) {
        // setText fires the search field's listener, and settle() lets the filtered list render.
        findViewById<EditText>(R.id.home_screen_edit_text).setText(text)
        settle()
    }

    @Test
    fun searchFiltersTheListClearsAndSaysWhenNothingMatches() {
        val home = openShopsTab()
        home.shopsTab().shows(*allShops.toTypedArray())

        home.search("shoes")
        // The lower-case query still matches, and only one seeded name contains it.
        assertEquals(listOf("Stride Shoes"), allShops.filter { it in home.shopsTab().texts() })
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.homePageClearSearchImage).visibility)

        // The tap goes to the wrapper, which holds the click listener, rather than to the image
        // itself.
        home.findViewById<View>(R.id.homePageClearSearchImageWrapper).tap()
        assertEquals("", home.findViewById<EditText>(R.id.home_screen_edit_text).text.toString())
        home.shopsTab().shows(*allShops.toTypedArray())

        // A query that matches none of the seeded names.
        home.search("zzzz")
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.home_screen_empty_message).visibility)
        assertTrue(allShops.none { it in home.shopsTab().texts() })
    }

    @Test
    fun shopsSavedOnTheLastStartShowWhenTheDatabaseGivesNone() {
        // The first start loads the shops. After their documents are deleted, the second start
        // must still show them from what the first start saved.
        openShopsTab()
        listOf("shop-loom", "shop-stride", "shop-glint", "shop-bloom").forEach { db.collection("shops").document(it).delete() }
        settle()
        val home = openShopsTab()
        home.shopsTab().shows(*allShops.toTypedArray())
    }

    @Test
    fun aSearchedShopOpensItsPage() {
        val home = openShopsTab()
        home.search("glint")
        home.shopsTab().withText("Glint Accessories").row().tap()
        val page = started(home)
        assertEquals(PaymentActivity::class.java.name, page.component!!.className)
        val shop = Gson().fromJson(page.getStringExtra("shop_object"), Shop::class.java)
        assertEquals("Glint Accessories", shop.shopName)
        // Opened from the database-backed list, so the shopFromAlgolia flag must be false.
        assertFalse(shop.shopFromAlgolia)
    }

    @Test
    fun mapShowsTheShopsAndItsCardOpensTheShop() {
        val home = openShopsTab()
        home.findViewById<View>(R.id.floatingActionButtonShopsMap).tap()
        val mapScreen = follow<ShopsMapActivity>(home)
        val fragment = mapScreen.supportFragmentManager.fragments.filterIsInstance<ShopsMapFragment>().single()
        lateinit var map: GoogleMap
        (fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it!! }
        settle()
        assertEquals(allShops.sorted(), map.markers.map { it.title!! }.sorted())
        val target = map.cameraPosition.target
        // The camera must centre within these latitude and longitude ranges around the seeded
        // shops.
        assertTrue(target.latitude in 40.68..40.74 && target.longitude in -74.01..-73.95)

        val card = mapScreen.findViewById<View>(R.id.shops_map_shop_card)
        map.performMarkerClick(map.markers.first { it.title == "Stride Shoes" })
        settle()
        assertEquals(View.VISIBLE, card.visibility)
        card.shows("45 Orchard St, New York, NY 10002")
        // A click on empty map hides the card, and a marker click shows it again.
        map.performMapClick(LatLng(40.0, -74.0))
        settle()
        assertEquals(View.GONE, card.visibility)
        map.performMarkerClick(map.markers.first { it.title == "Stride Shoes" })
        settle()
        assertEquals(View.VISIBLE, card.visibility)

        // Picking another marker swaps the card to that shop, and tapping the card opens the newly
        // picked shop.
        map.performMarkerClick(map.markers.first { it.title == "Bloom Boutique" })
        settle()
        card.tap()
        val shop = started(mapScreen)
        assertEquals(PaymentActivity::class.java.name, shop.component!!.className)
        assertEquals("Bloom Boutique", Gson().fromJson(shop.getStringExtra("shop_object"), Shop::class.java).shopName)

        mapScreen.findViewById<View>(R.id.shops_map_close_btn).tap()
        // The close button finishes the map screen.
        assertTrue(mapScreen.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class GuestShopsJobsTest : HomeJobs() {
    /**
     * A null account signs this class in as an anonymous guest.
     */
    override val account: String? = null

    @Test
    fun aGuestTappingAShopIsSentToLogIn() {
        val home = openHome()
        home.findViewById<View>(R.id.tab_shops_wrapper).tap()
        home.findViewById<View>(R.id.homeScreenMainFragmentRootView).withText("Loom & Thread").row().tap()
        val login = started(home)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Login receives the tapped shop in its "shop_object" extra.
        assertEquals("Loom & Thread", Gson().fromJson(login.getStringExtra("shop_object"), Shop::class.java).shopName)
    }
}
