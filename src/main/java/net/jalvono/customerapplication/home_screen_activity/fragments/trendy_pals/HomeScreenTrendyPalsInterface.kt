/*
 * Contract a trendy pals host must meet. It publishes the list entries as observable LiveData and
 * handles requests to open a shop, a featured page or the coupon screen.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals

import androidx.lifecycle.LiveData

import java.util.ArrayList

import net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals.FeaturedTrendyPals

interface HomeScreenTrendyPalsInterface {
    val trendyPalsObjsArr: LiveData<ArrayList<HomeScreenTrendyPalsObj>>
    fun openShop(shopId: String)
    /**
     * Suspending, so callers must invoke it from a coroutine.
     */
    suspend fun openFeaturedJalvoNoPage(featuredJalvoNo: FeaturedTrendyPals)
    fun openCouponCodeScreen()
}
