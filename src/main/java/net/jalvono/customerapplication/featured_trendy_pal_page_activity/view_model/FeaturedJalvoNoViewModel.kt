/*
 * Holds the featured item being shown and passes shop and purchase lookups straight to the
 * repository. Navigation requests are published as LiveData: openShop first checks login and then
 * emits either the fetched shop or a login request, and goBack emits true. The suspend lookups
 * must be called from a coroutine.
 */
package net.jalvono.customerapplication.featured_trendy_pal_page_activity.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment.FeaturedJalvoNoMainInterface
import net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals.FeaturedTrendyPals
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

class FeaturedJalvoNoViewModel(private val repository: RepositoryInterface) : ViewModel(),
    FeaturedJalvoNoMainInterface {

    var repo = repository
    /**
     * Holds an empty FeaturedTrendyPals until setFeaturedJalvoNo is called.
     */
    override var currentJalvoNo = FeaturedTrendyPals()
        private set
    val liveShopToOpen = MutableLiveData<Shop>()
    /**
     * Set to true by goBack, and nothing here resets it to false.
     */
    val liveGoBack = MutableLiveData<Boolean>()
    val liveOpenLogin = MutableLiveData<Boolean>()

    fun setFeaturedJalvoNo(jalvoNo: FeaturedTrendyPals) {
        currentJalvoNo = jalvoNo
    }

    override fun getShopById(shopId: String, successCallback: (Shop) -> Unit) {
        repository.getShop(shopId, successCallback)
    }

    override suspend fun getShopsForJalvoNo(featuredJalvoNoId: String): ArrayList<Purchase> {
        return repository.getSuspendedShopsForJalvoNo(featuredJalvoNoId)
    }

    /**
     * Only a logged-in user gets the shop fetched and posted, and otherwise liveOpenLogin becomes
     * true. Setting value directly requires both callbacks to run on the main thread.
     */
    override fun openShop(shopId: String) {
        repository.isUserLoggedInIdentified { isLoggedIn ->
            if (isLoggedIn) {
                repository.getShop(shopId) { theShop -> liveShopToOpen.value = theShop }
            } else {
                liveOpenLogin.value = true
            }
        }
    }

    override suspend fun getShopPhoto(shopId: String): String {
        return repository.getSuspendedShopPhotoForShopId(shopId)
    }

    override fun goBack() {
        liveGoBack.value = true
    }
}
