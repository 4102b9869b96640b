/*
 * Checks the shop page's content and links out, and how the photo carousel hands off to the
 * full-screen gallery and back. Each test opens a shop through ShopJobs, reads views in the
 * payment frame, and picks up started intents from the activity's shadow. The gallery is built by
 * hand from the intent the shop started, and its result is fed back with receiveResult.
 */
package net.jalvono.customerapplication.payment_activity

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.coupon_code_activity.CouponCodeActivity
import net.jalvono.customerapplication.shop_image_gallery_activity.ImageGalleryActivity
import net.jalvono.trendypalbusinesslogic.views.CirclesIndexView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * ShadowBackRunsFinish makes onBackPressed call the activity's own finish(), so isFinishing
 * reflects a back press; the tall screen lets list rows lay out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp", shadows = [ShadowBackRunsFinish::class])
class ShopPageJobsTest : ShopJobs() {

    @Test
    fun shopPageShowsTheShopAndBackLeaves() {
        val shop = openShop("shop-glint")
        assertEquals("Glint Accessories", shop.text(R.id.textView52))
        // The same 22.40 balance that the payment tests split amounts against.
        assertEquals("22.40", shop.text(R.id.paymentFirstScreenBalanceTv))
        assertEquals("Recommended by Maya", shop.text(R.id.shop_item_cash_back_text))
        // This shop has one photo, so the carousel has one page and one index circle.
        assertEquals(1, shop.top.findViewById<ViewPager>(R.id.storeFirstPageViewPager).adapter!!.count)
        assertEquals(1, shop.top.findViewById<CirclesIndexView>(R.id.store_first_page_image_circles_index).numberOfCircles)
        assertEquals("glint.example", shop.text(R.id.store_page_item_website))
        shop.click(R.id.store_page_item_website)
        assertEquals("http://glint.example", shadowOf(shop).nextStartedActivity.data.toString())
        assertEquals("+12125550103", shop.text(R.id.store_item_phone_number))
        shop.click(R.id.store_item_phone_number)
        // Tapping the number opens it as a tel: URI.
        assertEquals("tel:+12125550103", shadowOf(shop).nextStartedActivity.data.toString())
        assertEquals("310 Bleecker St, New York, NY 10014", shop.text(R.id.store_location_text))
        assertEquals("Jewelry, bags and everything that shines.", shop.text(R.id.storeFirstPageDescriptionText))
        assertTrue(shop.text(R.id.storeFirstPageDescriptionShopType).contains("Jewelry"))
        assertTrue(shop.text(R.id.store_opening_hours_text).matches(Regex("(Open|Close).*")))
        // getMapAsync answers on the main looper, so map is set only after settle().
        var map: GoogleMap? = null
        (shop.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        settle()
        assertEquals(40.7323, map!!.markers.single().position.latitude, 1e-6)

        // The row at adapter position 1 opens the coupon screen with this shop's id.
        shop.top.findViewById<RecyclerView>(R.id.storeFirstPageRv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        val coupon = shadowOf(shop).nextStartedActivity
        assertEquals(CouponCodeActivity::class.java.name, coupon.component!!.className)
        assertEquals("shop-glint", coupon.getStringExtra("shop_id"))

        // The back area must end the activity.
        shop.click(R.id.storeFirstPageBackWraper)
        assertTrue(shop.isFinishing)
    }

    @Test
    fun galleryPhotosSwipeAndTheShopCarouselFollows() {
        val shop = openShop("shop-loom")
        val carousel = shop.top.findViewById<ViewPager>(R.id.storeFirstPageViewPager)
        assertEquals(2, carousel.adapter!!.count)
        // A down and then an up at the same point make a tap, which opens the gallery for a
        // result.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            carousel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50f, 50f, 0))
        settle()
        val intent = shadowOf(shop).nextStartedActivityForResult
        assertEquals(ImageGalleryActivity::class.java.name, intent.intent.component!!.className)

        val controller = Robolectric.buildActivity(ImageGalleryActivity::class.java, intent.intent).setup()
        settle()
        val pager = controller.get().findViewById<ViewPager>(R.id.storePageGalleryViewPager)
        val circles = controller.get().findViewById<CirclesIndexView>(R.id.storePageGalleyImageCirclesIndex)
        assertEquals(2, circles.numberOfCircles)
        pager.currentItem = 1
        settle()
        // The pager counts from 0 and the circles from 1, so page 1 selects circle 2.
        assertEquals(2, circles.selectedCircle)
        // Back from another app, then turned: the swiped-to photo stays.
        controller.pause().resume()
        // Pausing and resuming, and then recreating the activity, must both keep page 1.
        settle()
        assertEquals(1, pager.currentItem)
        val gallery = controller.recreate().get()
        settle()
        assertEquals(1, gallery.findViewById<ViewPager>(R.id.storePageGalleryViewPager).currentItem)
        // This closes the gallery; its result then moves the shop's carousel to the same photo,
        // page 1 and circle 2.
        gallery.findViewById<View>(R.id.imageView34).performClick()
        settle()
        assertTrue(gallery.isFinishing)

        shadowOf(shop).receiveResult(intent.intent, Activity.RESULT_OK, shadowOf(gallery).resultIntent)
        settle()
        assertEquals(1, carousel.currentItem)
        assertEquals(2, shop.top.findViewById<CirclesIndexView>(R.id.store_first_page_image_circles_index).selectedCircle)
    }
}
