/*
 * Defines what the home screen view can ask of its view model and what state it can observe from
 * it. The view calls command methods for search, spinner, navigation, location, login, payment and
 * promo codes. Results come back only through the read-only LiveData properties, which the view
 * observes. So commands flow into the view model and state flows back out through these streams,
 * never through return values, except for getShopFromDbSuspending, getAmountToAddWithAnimation and
 * the two plain properties.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import android.app.Activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

import java.util.ArrayList

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.shop.SealedShop
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

/**
 * Home screen view model contract; the view triggers actions here and observes the live*
 * streams.
 */
interface HomeScreenViewModelInterface {
    fun setNotificationAsRead(notificationId: String)
    /**
     * Must be called from a coroutine, and it returns null when no shop is produced for the id, so
     * callers must handle that case.
     */
    suspend fun getShopFromDbSuspending(shopId: String): Shop?
    fun setUserExpansion(userExpansion: UserExpansion)
    fun setLiveCurrentShop(shop: Shop)
    fun setLiveOpenShopPage(shop: Shop?)
    fun openShopsMapScreen()
    fun openCouponCodeScreen()
    fun logOut()
    fun changeSearchText(searchText: String)
    fun clearSearch()
    fun getShopsWithoutLocationPermission()
    fun showSpinner()
    fun hideSpinner()
    fun onFailFacebookAccessToken()
    /**
     * The view passes both actions, and the implementation chooses which one runs based on the
     * login state.
     */
    fun enterShopPageIfLoggedIn(openShopFunction:() -> Unit, openLoginFunction:() -> Unit)
    fun showEmptyMessage()
    fun hideEmptyMessage()
    fun shopsWereReceived()
    fun addMoneyWasReceived()
    /**
     * This takes an activity because permission checks need a context, while
     * canAskForLocationPermossion takes none.
     */
    fun isLocationPermission(activity: FragmentActivity): Boolean
    fun canAskForLocationPermossion(): Boolean
    fun listenToShopsNearMe(activity: Activity)
    fun stopListeners()
    fun setUserMessage(userMessage:String)
    fun setNotDuringLoginProcess()
    fun tooltipWasDisplayed()
    fun paymentSetup(launchWithCustomer: Unit)
    fun activatePromoCode(promoCode:String)
    fun getAmountToAddWithAnimation(): Double
    val isSearchTextEmpty: Boolean
    val currentPurchase: Purchase

    /**
     * These are exposed as LiveData rather than a mutable type, so only the implementation can
     * push values and the view can only observe.
     */
    val liveIsToOpenMenu: LiveData<Boolean>
    val liveUserName: LiveData<String>
    val liveCurrentUserExpansion: LiveData<UserExpansion>
    val liveOpenShopInfo: LiveData<Shop>
    val liveCurrentShop: LiveData<Shop>
    val liveBalanceActivityState: LiveData<Int>
    val liveIsUserConnected: LiveData<Boolean>
    val liveIsToForceUpdate: LiveData<Boolean>
    val liveSideMenuItems: LiveData<ArrayList<String>>
    val liveIsToOpenMap: LiveData<Boolean>
    val liveIsToOpenCouponCode: LiveData<Boolean>
    val liveIsToShowSpinner: LiveData<Boolean>
    val liveDuringLoginProcess: LiveData<Boolean>
    val liveIsToShowEmptyMessage: LiveData<Boolean>
    val liveIsToShowToolTip: LiveData<Boolean>
    val liveUserMessage: LiveData<String>
    val liveSearchTextIsEmpty: LiveData<Boolean>
    /**
     * Both shop streams carry SealedShop lists, so observers must be ready for any subtype in
     * either list.
     */
    val liveInitialShops: LiveData<ArrayList<SealedShop>>
    val liveStores: LiveData<ArrayList<SealedShop>>
}
