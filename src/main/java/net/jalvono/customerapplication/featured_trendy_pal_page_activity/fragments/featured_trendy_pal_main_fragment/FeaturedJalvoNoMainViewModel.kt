/*
 * Builds the ordered list of rows for a featured pal's page and publishes it through LiveData. On
 * creation it loads the pal's purchases off the main thread, keeps one purchase per shop, and
 * fetches each shop's photo in parallel. It then appends the photo, details, shop-count and Q&A
 * rows. Shop records arrive through callbacks, and a counter holds back publishing until every
 * callback has returned; the final shops row lists only shops that are not hidden. Navigation
 * calls are passed on to the activity-level interface.
 */
package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals.FeaturedTrendyPals
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.utils.getFirstWord

class FeaturedJalvoNoMainViewModel(val activityViewModel: FeaturedJalvoNoMainInterface): ViewModel() {
    val currentJalvoNo: FeaturedTrendyPals = activityViewModel.currentJalvoNo
    val liveFeaturedTrendyPalsObjArr = MutableLiveData<ArrayList<FeaturedTrendyPalsMainObj>>()
    init {
        GlobalScope.launch {
            fillTheObjArr()
        }
    }


    private suspend fun fillTheObjArr() {
        val purchases = GlobalScope.async(Dispatchers.IO) {
            activityViewModel.getShopsForJalvoNo(currentJalvoNo.documentId)
        }.await()
        val uniquePurchases = mutableSetOf<String>()
        // Set.add returns false for an id already seen, so only the first purchase per shopId is
        // kept; ids A, B, A give A, B.
        val shopsConnectedToJalvoNo = ArrayList(purchases.filter { uniquePurchases.add(it.shopId) })
        shopsConnectedToJalvoNo.map {
            GlobalScope.async(Dispatchers.IO) {
                it.shop.shopPhoto = activityViewModel.getShopPhoto(it.shopId)
            }
        }.awaitAll()

        val objArr = arrayListOf<FeaturedTrendyPalsMainObj>()
        objArr.addAll(
            listOf(
                FeaturedPhotos(ArrayList(currentJalvoNo.otherPhotos)),
                FeaturedSmallPhoto(currentJalvoNo.profilePic),
                FeaturedDetails(currentJalvoNo.name, currentJalvoNo.neighborhood, currentJalvoNo.occupation, currentJalvoNo.instaHandle),
                FeaturedNumberOfShops(shopsConnectedToJalvoNo.size)
            )
        )
        // Only the final entry becomes FeaturedQnaLast; with three entries, indices 0 and 1 are
        // FeaturedQna and index 2 is the last one.
        currentJalvoNo.qna.forEachIndexed { index, qnaVM ->
            if (index >= currentJalvoNo.qna.lastIndex) {
                objArr.add(FeaturedQnaLast(qnaVM))
            } else {
                objArr.add(FeaturedQna(qnaVM))
            }
        }
        var shopsDownloaded = 0
        val tempShopsVMs = arrayListOf<Purchase>()
        fun allShopsDownloaded() {
            // Hidden shops still raise the counter, so the list is published once every callback
            // has returned, even if some shops were left out.
            if (shopsDownloaded == shopsConnectedToJalvoNo.size) {
                objArr.add(FeaturedShopsLovesToBuyFrom(tempShopsVMs, currentJalvoNo.name.getFirstWord()))
                // LiveData.value must be set on the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    liveFeaturedTrendyPalsObjArr.value = objArr
                }
            }
        }
        // With no shops, no callback ever runs, so the list is published directly here.
        if (shopsConnectedToJalvoNo.isEmpty()) {
            allShopsDownloaded()
        }
        for (purchase in shopsConnectedToJalvoNo) {
            activityViewModel.getShopById(purchase.shopId) { shop ->
                shopsDownloaded++
                if (!shop.hidden) {
                    tempShopsVMs.add(purchase) //if shop is hidden, then don't add it, but keep track of how many shops downloaded
                }
                allShopsDownloaded()
            }
        }

    }
    //navigation
    fun openShop(shopId: String) {
        activityViewModel.openShop(shopId)
    }
    fun goBack() {
        activityViewModel.goBack()
    }
}
