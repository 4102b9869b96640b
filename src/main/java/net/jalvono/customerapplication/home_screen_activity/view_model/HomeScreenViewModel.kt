/*
 * Holds the home screen's state in one object that implements four screen interfaces, so every tab
 * reads the same LiveData and repository. Construction starts the user lookups, the badge observer
 * and the cached shops. It also reads the tooltip flag, runs the force-update check and launches
 * the load of the featured and review feed. Shop lists come from getShops, which picks search,
 * nearby or all shops. The balance tab's queries are callback APIs wrapped as suspend functions.
 * Views react to LiveData flags set here, and onCleared detaches the location and badge listeners
 * and cancels the job.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.balance_activity.withdraw_state.WithdrawDisabled
import net.jalvono.customerapplication.balance_activity.withdraw_state.WithdrawEnabled
import net.jalvono.customerapplication.balance_activity.withdraw_state.WithdrawState
import net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen.BalanceScreenViewModelInterface
import net.jalvono.customerapplication.home_screen_activity.fragments.profile.HomeScreenProfileViewModelInterface
import net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals.HomeScreenFeaturedTrendyPals
import net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals.HomeScreenFeedReviews
import net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals.HomeScreenTrendyPalsInterface
import net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals.HomeScreenTrendyPalsObj
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.PremotionSuccess
import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.database_response.UserExpansionFound
import net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals.FeaturedTrendyPals
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.shop.SealedShop
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.model.shop.ShopWithCashBack
import net.jalvono.trendypalbusinesslogic.model.user_expansion.BalanceHistoryOfUserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
import net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache.ShopCache
import net.jalvono.trendypalbusinesslogic.utils.ANDROID_CUSTOMER_VERSION
import net.jalvono.trendypalbusinesslogic.utils.COSTUMER_COUPON_TOOLTIP_NEEDS_TO_BE_DISPLAYED
import net.jalvono.trendypalbusinesslogic.utils.COSTUMER_COUPON_TOOLTIP_NEEDS_TO_BE_DISPLAYED_DEFAULT_VALUE
import net.jalvono.trendypalbusinesslogic.utils.ENABLE_FORCE_UPDATE_CUSTOMER_ANDROID
import java.util.Date
import kotlin.coroutines.suspendCoroutine

/**
 * Coupon-code history entries share the row type of the balance history.
 */
typealias CustomerCouponCode = ArrayList<BalanceHistoryOfUserExpansion>
typealias UserPurchasesCallbackResponse = ArrayList<Purchase>

/**
 * The home screen's view model, shared by the activity and its four tabs.
 */
class HomeScreenViewModel(override val repository: RepositoryInterface) : ViewModel(), CoroutineScope,
    HomeScreenViewModelInterface, HomeScreenTrendyPalsInterface, BalanceScreenViewModelInterface,
    HomeScreenProfileViewModelInterface {

    // Coroutines started by launch here run on Main and end when onCleared cancels this job.
    private val job = Job()
    override val coroutineContext get() = job + Dispatchers.Main

    override val liveCurrentUserExpansion = MutableLiveData<UserExpansion>()
    // This is the same LiveData object as liveCurrentUserExpansion, so both interface names see
    // one value.
    override val liveUserExpansion get() = liveCurrentUserExpansion
    override val liveWithdrawState = MutableLiveData<WithdrawState>()
    override var userLoggedIn = false
    // This is set just before liveBalanceActivityState changes, so an observer of that state can
    // read the chosen purchase.
    override var currentPurchase = Purchase()
        private set
    // openShop and openFeaturedJalvoNoPage both return at once while this is false and both set it
    // false. It has to be set back to true before either can act again.
    var canPreformAction = true
    // getShops asks for nearby shops only when both of these are non-null.
    var latitude: Double? = null
    var longitude: Double? = null
    // addShopsToSealedShops casts every entry to ShopWithCashBack, so only such entries may be
    // stored here, or the cast throws.
    var sealedShopsArr = arrayListOf<SealedShop>()

    override val liveUserName = MutableLiveData<String>()
    override val liveIsUserConnected = MutableLiveData<Boolean>()
    override val liveOpenShopInfo = MutableLiveData<Shop>()
    override val liveCurrentShop = MutableLiveData<Shop>()
    override val liveBalanceActivityState = MutableLiveData<Int>()
    override val liveIsToForceUpdate = MutableLiveData<Boolean>()
    override val liveIsToOpenMenu = MutableLiveData<Boolean>()
    override val liveSideMenuItems = MutableLiveData<ArrayList<String>>()
    override val liveIsToOpenMap = MutableLiveData<Boolean>()
    override val liveIsToOpenCouponCode = MutableLiveData<Boolean>()
    override val liveIsToShowSpinner = MutableLiveData<Boolean>()
    override val liveDuringLoginProcess = MutableLiveData<Boolean>()
    override val liveIsToShowEmptyMessage = MutableLiveData<Boolean>()
    override val liveIsToShowToolTip = MutableLiveData<Boolean>()
    override val liveUserMessage = MutableLiveData<String>()
    override val liveSearchTextIsEmpty = MutableLiveData<Boolean>()
    override val liveInitialShops = MutableLiveData<ArrayList<SealedShop>>()
    val liveShopItems = MutableLiveData<ArrayList<SealedShop>>()
    override val liveStores get() = liveShopItems
    val liveTrendPalsObjsArr = MutableLiveData<ArrayList<HomeScreenTrendyPalsObj>>()
    override val trendyPalsObjsArr get() = liveTrendPalsObjsArr
    val liveFeaturedJalvoNoToOpen = MutableLiveData<FeaturedTrendyPals>()
    val liveShopToOpen = MutableLiveData<Shop>()
    val liveOpenLogin = MutableLiveData<Boolean>()
    val liveOpenIntro = MutableLiveData<Boolean>()
    val liveOpenContactUs = MutableLiveData<Boolean>()
    val liveOpenHowItWorks = MutableLiveData<Boolean>()
    val liveOpenOurStory = MutableLiveData<Boolean>()
    val liveOpenPaymentTermsOfService = MutableLiveData<Boolean>()
    val liveOpenTermsOfService = MutableLiveData<Boolean>()
    val liveOpenPrivacy = MutableLiveData<Boolean>()
    val liveOpenShareAndEarn = MutableLiveData<Boolean>()
    val liveOpenLogOutDialog = MutableLiveData<Boolean>()
    val liveOpenPaymentMethod = MutableLiveData<Boolean>()
    val liveIsNeedToExitHomePage = MutableLiveData<Boolean>()

    // These are delegated properties. Writes such as those in changeSearchText, clearSearch and
    // the location listener go through delegate objects that are built with this view model.
    var searchText: String by SearchTextObservable("", "", this)
    var coordinates: Pair<Double, Double> by CoordinatesObservable(Pair(0.0, 0.0), Pair(0.0, 0.0), this)
    var isUserConnected: Boolean by IsUserConnectedObservable(false, false, this)
    var shopCaches: List<ShopCache> by ShopCachesObservable(listOf(), listOf(), this)
    var shopItems: ArrayList<SealedShop> by ShopItemsObservable(arrayListOf(), arrayListOf(), this)

    // This is observed with observeForever, which is not bound to any lifecycle, so stopListeners
    // has to remove the observer.
    private val shopsWithBadge = repository.getShopsWithBadgeFromLocalDb()
    private val sealedShopsObserver = SealedShopsObserver(this)
    // Every location fix becomes a write to coordinates.
    private val locationListener = LocationListener { coordinates = Pair(it.latitude, it.longitude) }
    private var locationManager: LocationManager? = null
    private var locationPermissionAsked = false

    init {
        repository.getUserExpantionResponse(UserResponseHandler(this))
        shopsWithBadge.observeForever(sealedShopsObserver)
        repository.isUserLoggedInIdentified { isUserConnected = it }
        shopCaches = repository.getCachedShopsFromDb()
        // setValue must run on the main thread, so this view model has to be constructed there.
        liveIsToShowToolTip.value = repository.checkIfSharedBool(COSTUMER_COUPON_TOOLTIP_NEEDS_TO_BE_DISPLAYED,
            COSTUMER_COUPON_TOOLTIP_NEEDS_TO_BE_DISPLAYED_DEFAULT_VALUE, MyApp.instance)
        // A push message opens this screen without the start screen, which sets the defaults.
        repository.initConfigurationFile()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val versionCode = MyApp.instance.packageManager.getPackageInfo(MyApp.instance.packageName, 0).versionCode
        // toBoolean is true only for "true" in any case, and a remote version that is not a number
        // counts as 0. Example: a flag of "true" with a remote version "42" and an installed
        // versionCode of 41 forces the update, while a remote version of "41" does not.
        if (remoteConfig.getString(ENABLE_FORCE_UPDATE_CUSTOMER_ANDROID).toBoolean() &&
            (remoteConfig.getString(ANDROID_CUSTOMER_VERSION).toIntOrNull() ?: 0) > versionCode)
            liveIsToForceUpdate.value = true
        // The database calls block, so they run off the main thread; the list is published on it.
        launch {
            // Featured entries come first and reviews are appended. Both lists are then sorted by
            // TrendyPalsObjComparator, and the stable sort keeps this order among entries that
            // compare equal.
            val arr = withContext(Dispatchers.IO) {
                ArrayList<HomeScreenTrendyPalsObj>(repository.getFeaturedTrendyPals().map(::HomeScreenFeaturedTrendyPals) +
                    repository.getFeedReviews().map(::HomeScreenFeedReviews))
            }
            publishTrendyPalsObjs(ArrayList(arr.sortedWith(TrendyPalsObjComparator())))
        }
    }

    /** Search results while there is a search text, otherwise the shops near the user (or all). */
    fun getShops() {
        // The properties are copied to locals because Kotlin cannot smart-cast mutable properties
        // to non-null.
        val lat = latitude
        val lng = longitude
        when {
            // Search results go straight to liveShopItems and skip both the local save and
            // shopItems. Nearby and all-shops results pass through shopsReceived instead.
            searchText.isNotEmpty() -> repository.getShopByName(searchText) { liveShopItems.value = ArrayList<SealedShop>(it) }
            lat != null && lng != null -> repository.getShopCloseToMe(lat, lng, ::shopsReceived)
            else -> repository.getAllVisibleShops(::shopsReceived)
        }
    }

    private fun shopsReceived(shops: ArrayList<Shop>) {
        // Each shop is stored as its Gson JSON in a ShopCache row before shopItems is replaced.
        repository.saveShopsToLocalDb(ArrayList(shops.map { ShopCache(shopAsJson = Gson().toJson(it)) }))
        shopItems = ArrayList(shops)
    }

    /** The cash-back shops first, then the other shops. */
    fun addShopsToSealedShops(): ArrayList<SealedShop> {
        val cashBackShopIds = sealedShopsArr.map { (it as ShopWithCashBack).shop.documentId }
        // Plain shops whose id already has a cash-back entry are dropped, and any entry that is
        // not a Shop is kept. Example: cash-back entries for shop a, with shopItems holding shops
        // a and b, give [cash-back a, shop b].
        return ArrayList(sealedShopsArr + shopItems.filterNot { it is Shop && it.documentId in cashBackShopIds })
    }

    // Each wrapper suspends until the callback object resumes the continuation. If the callback
    // never fires, the caller stays suspended.
    suspend fun userPurchasesSuspendedCoroutine(): UserPurchasesCallbackResponse =
        suspendCoroutine { repository.getFirstPurchases(UserPurchasesResumeCallback(it)) }

    suspend fun userRefundedPurchasesSuspendedCoroutine() =
        suspendCoroutine<ArrayList<Purchase>> { repository.getFirstRefundedPurchases(UserRefundedPurchasesResumeCallback(it)) }

    suspend fun userRewardsSuspendedCoroutine() =
        suspendCoroutine<ArrayList<Purchase>> { repository.getFirstUserRewards(UserRewardsResumeCallback(it)) }

    suspend fun userCouponCodeSuspendedCoroutine(): CustomerCouponCode =
        suspendCoroutine { repository.getFirstUserCouponCode(UserCouponCodeResumeCallback(it)) }

    private suspend fun isUserLoggedIn() = suspendCoroutine<Boolean> { repository.isUserLoggedIn(IsUserLoggedInResumeCallback(it)) }

    private suspend fun userExpansionResponse() =
        suspendCoroutine<DatabaseResponse> { repository.getUserExpantionResponse(DatabaseResponseResumeCallback(it)) }

    // region HomeScreenViewModelInterface
    override fun setNotificationAsRead(notificationId: String) {
        // An empty id is ignored and never reaches the repository.
        if (notificationId.isNotEmpty()) repository.setNotificationAsRead(notificationId)
    }

    override suspend fun getShopFromDbSuspending(shopId: String): Shop? =
        suspendCoroutine { repository.getShop(shopId, ShopFromDbCallback(it)) }

    override fun setUserExpansion(userExpansion: UserExpansion) {
        liveCurrentUserExpansion.value = userExpansion
    }

    override fun setLiveCurrentShop(shop: Shop) {
        liveCurrentShop.value = shop
    }

    override fun setLiveOpenShopPage(shop: Shop?) {
        // A null shop leaves liveOpenShopInfo unchanged.
        shop?.let { liveOpenShopInfo.value = it }
    }

    /** A purchase named by a push message opens its details, as a tap on its balance row does. */
    fun openPurchase(purchaseId: String) = repository.getPurchase(purchaseId, ::openPurchaseDetailsPage)

    override fun openShopsMapScreen() {
        liveIsToOpenMap.value = true
    }

    override fun openCouponCodeScreen() {
        liveIsToOpenCouponCode.value = true
    }

    // The exit flag is raised only in the logout callback, after the repository has finished.
    override fun logOut() = repository.logOutCustomer { liveIsNeedToExitHomePage.value = true }

    override fun changeSearchText(searchText: String) {
        // this. is needed because the parameter has the same name as the property.
        this.searchText = searchText
    }

    override fun clearSearch() {
        searchText = ""
    }

    override fun getShopsWithoutLocationPermission() = getShops()

    override fun showSpinner() {
        liveIsToShowSpinner.value = true
    }

    override fun hideSpinner() {
        liveIsToShowSpinner.value = false
    }

    override fun onFailFacebookAccessToken() = setNotDuringLoginProcess()

    override fun enterShopPageIfLoggedIn(openShopFunction: () -> Unit, openLoginFunction: () -> Unit) =
        repository.isUserLoggedInIdentified { if (it) openShopFunction() else openLoginFunction() }

    override fun showEmptyMessage() {
        liveIsToShowEmptyMessage.value = true
    }

    override fun hideEmptyMessage() {
        liveIsToShowEmptyMessage.value = false
    }

    override fun shopsWereReceived() = hideSpinner()

    override fun addMoneyWasReceived() = repository.addMoneyWasRecived()

    override fun isLocationPermission(activity: FragmentActivity) =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The permission is asked for once per home screen. */
    override fun canAskForLocationPermossion() = !locationPermissionAsked.also { locationPermissionAsked = true }

    // Callers must check isLocationPermission first, because GPS calls without the permission
    // throw SecurityException.
    @SuppressLint("MissingPermission")
    override fun listenToShopsNearMe(activity: Activity) {
        locationManager = activity.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A last known fix is fed to the listener, which writes coordinates. With no fix, getShops
        // runs at once with whatever latitude and longitude already hold.
        locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let(locationListener::onLocationChanged) ?: getShops()
        // Further updates arrive at most every 60 s and only after the user moves 100 m.
        locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000L, 100f, locationListener)
    }

    override fun stopListeners() {
        // If listenToShopsNearMe never ran, locationManager is null and only the badge observer is
        // removed.
        locationManager?.removeUpdates(locationListener)
        shopsWithBadge.removeObserver(sealedShopsObserver)
    }

    override fun setUserMessage(userMessage: String) {
        liveUserMessage.value = userMessage
    }

    override fun setNotDuringLoginProcess() {
        liveDuringLoginProcess.value = false
    }

    override fun tooltipWasDisplayed() {
        // The flag is persisted as false, so the next construction reads false in init.
        repository.setToFalse(COSTUMER_COUPON_TOOLTIP_NEEDS_TO_BE_DISPLAYED, MyApp.instance)
        liveIsToShowToolTip.value = false
    }

    // With no loaded user expansion or Stripe id, an empty string is passed as the customer id.
    override fun paymentSetup(launchWithCustomer: Unit) = repository.setCurrentCustomer(PaymentSetupBooleanCallback,
        liveCurrentUserExpansion.value?.customer?.stripeId ?: "", PaymentSetupBooleanCallback, PaymentSetupPairCallback)

    override fun activatePromoCode(promoCode: String) = repository.activatePromoCode(promoCode) {
        // A PremotionSuccess fills its amount into the success subtitle. Any other result shows
        // the generic error.
        setUserMessage(if (it is PremotionSuccess) StringsFactory.getStringFromFactory(StringsFactory.couponCodePage.coupon_success_promotion_subtitle, arrayListOf(it.amount))
            else StringsFactory.getStringFromFactory(StringsFactory.global.error_message_generic))
    }

    override fun getAmountToAddWithAnimation() = repository.getAmountToAddWithAnimation()

    override val isSearchTextEmpty get() = searchText.isEmpty()
    // endregion

    // region HomeScreenTrendyPalsInterface
    /** Logged-in users get the shop's page, others the login page; one action at a time. */
    override fun openShop(shopId: String) {
        if (!canPreformAction) return
        canPreformAction = false
        // The login check decides the page to open, and the callback object gets this view model
        // and the shop id.
        repository.isUserLoggedInIdentified(OpenShopLoginCallback(this, shopId))
    }

    override suspend fun openFeaturedJalvoNoPage(featuredJalvoNo: FeaturedTrendyPals) {
        if (!canPreformAction) return
        canPreformAction = false
        // The Q&A fetch runs on the caller's dispatcher and is stored on the passed object itself.
        // Only the publishing step switches to Main.
        featuredJalvoNo.qna = repository.getQnaForUser(featuredJalvoNo.documentId)
        withContext(Dispatchers.Main) { publishFeaturedJalvoNo(featuredJalvoNo) }
    }
    // endregion

    // region BalanceScreenViewModelInterface
    override suspend fun getUserTransactionHistory() =
        suspendCoroutine<ArrayList<BalanceHistoryOfUserExpansion>> { repository.getTransactionHistoryForUser(TransactionsHistoryResumeCallback(it)) }

    /** Approved and refunded purchases merged newest first: paging goes on after the last one's date. */
    override suspend fun getUserPurchases(): ArrayList<Purchase> =
        if (isUserLoggedIn()) mergedPage(13, deferredUserPurchases(), deferredUserRefundedPurchases()) else ArrayList()

    // Pages after the first ask the purchase and refund queries for 100 items each, starting at
    // dateFrom.
    override suspend fun getUserPurchasesFromDate(dateFrom: Date): ArrayList<Purchase> = mergedPage(100,
        suspendCoroutine<ArrayList<Purchase>> { repository.getAllUserPurchasesWithPaging(dateFrom, PurchasesResumeCallback(it)) },
        suspendCoroutine<ArrayList<Purchase>> { repository.getAllUserRefundPurchasesWithPaging(dateFrom, DeferredRefundPurchasesCallback(it)) })

    /**
     * A full page (13 first, then 100, as the purchase queries ask) may go on past its last date, so the merged
     * page ends at the newest such date: the next page, asked from there, then skips nothing of either list.
     */
    private fun mergedPage(pageSize: Int, vararg pages: List<Purchase>): ArrayList<Purchase> {
        // Example with pageSize 13: 13 purchases whose oldest is from day 10, plus 5 refunds, give
        // end = day 10. Refunds older than day 10 are dropped, and the next page from day 10
        // fetches them. With no full page, end is null and every item is kept. A full page cannot
        // be empty, so minOf always has items.
        val end = pages.filter { it.size >= pageSize }.maxOfOrNull { page -> page.minOf { it.created } }
        return ArrayList(pages.flatMap { it }.filter { end == null || it.created >= end }.sortedByDescending { it.created })
    }

    override suspend fun getUserRewards(): ArrayList<Purchase> = if (isUserLoggedIn()) deferredUserRewards() else ArrayList()

    override suspend fun getUserRewardsFromDate(dateFrom: Date) =
        suspendCoroutine<ArrayList<Purchase>> { repository.getUserRewardsWithPaging(dateFrom, DeferredRewardsCallback(it)) }

    override suspend fun getUserCouponCode(): ArrayList<BalanceHistoryOfUserExpansion> = if (isUserLoggedIn()) deferredUserCouponCode() else ArrayList()

    override suspend fun getUserCouponCodeFromDate(dateFrom: Date) =
        suspendCoroutine<ArrayList<BalanceHistoryOfUserExpansion>> { repository.getUserCouponCodeFromDate(dateFrom, CouponHistoryResumeCallback(it)) }

    // Any response other than a found user expansion, or a missing customer, gives a balance of
    // 0.0.
    override suspend fun getUserBalance() = (userExpansionResponse() as? UserExpansionFound)?.userExpansion?.customer?.totalBalance ?: 0.0

    /** Enabled once the balance reaches the minimum amount to withdraw. */
    override suspend fun getWithdrawState(): WithdrawState {
        val minimumAmount = repository.getMinimumAmountToWithdraw()
        // Example: with a minimum of 50, a balance of 30 gives WithdrawDisabled(50), and 50 or
        // more gives WithdrawEnabled. The value is set with setValue, so the calling coroutine
        // must run on Main.
        return (if (getUserBalance() < minimumAmount) WithdrawDisabled(minimumAmount) else WithdrawEnabled())
            .also { liveWithdrawState.value = it }
    }

    override fun openPurchaseDetailsPage(purchase: Purchase) {
        currentPurchase = purchase
        // Balance screen state 1 means purchase details. openRewardDetailsPage uses 2 and
        // sendUserToFillForm uses 3.
        liveBalanceActivityState.value = 1
    }

    override fun openRewardDetailsPage(purchase: Purchase) {
        currentPurchase = purchase
        liveBalanceActivityState.value = 2
    }

    override fun sendUserToFillForm() {
        liveBalanceActivityState.value = 3
    }

    override fun withdrawMoney(uid: String, callback: () -> Unit) =
        repository.withdrawMoney(uid, WithdrawMoneyCallback(callback, ::setUserMessage))

    override fun isUserCanWithdraw() = repository.isCanUserWithdraw()
    // endregion

    // region HomeScreenProfileViewModelInterface
    override fun openIntro() {
        liveOpenIntro.value = true
    }

    override fun openLogin() {
        liveOpenLogin.value = true
    }

    override fun openContactUs() {
        liveOpenContactUs.value = true
    }

    override fun openHowItWorks() {
        liveOpenHowItWorks.value = true
    }

    override fun openPaymentTermsOfService() {
        liveOpenPaymentTermsOfService.value = true
    }

    override fun saveUserPhoto(filePath: String, functionAfterComplete: () -> Unit) =
        repository.saveUserPhoto(filePath, functionAfterComplete)

    override fun openShareAndEarn() {
        liveOpenShareAndEarn.value = true
    }

    override fun openPrivacy() {
        liveOpenPrivacy.value = true
    }

    override fun openTermsOfService() {
        liveOpenTermsOfService.value = true
    }

    override fun openLogOutDialog() {
        liveOpenLogOutDialog.value = true
    }

    override fun openPaymentMethod() {
        liveOpenPaymentMethod.value = true
    }

    override suspend fun getUserExpansionSuspend() = repository.getSuspendUserExpansion()

    override fun openOurStory() {
        liveOpenOurStory.value = true
    }
    // endregion

    override fun onCleared() {
        // Listeners are detached before the job is cancelled. Cancelling the job also stops the
        // feed load launched in init if it is still running.
        super.onCleared()
        stopListeners()
        job.cancel()
    }
}
