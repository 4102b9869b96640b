package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

import net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals.FeaturedTrendyPals
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.shop.Shop

//let us declare any function that would be required for this activity
interface FeaturedJalvoNoMainInterface {

    val currentJalvoNo: FeaturedTrendyPals

    fun goBack()

    fun openShop(shopId: String)

    /**
     * Suspending, so call it from a coroutine.
     */
    suspend fun getShopPhoto(shopId: String): String

    suspend fun getShopsForJalvoNo(documentId: String): ArrayList<Purchase>

    fun getShopById(shopId: String, callback: (Shop) -> Unit)

}
