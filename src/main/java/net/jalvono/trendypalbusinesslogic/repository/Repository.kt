/*
 * Acts as the single entry point behind RepositoryInterface. Almost every method forwards its
 * arguments to one injected collaborator: a remote query object, the web-request client, the
 * Stripe wrapper, Firebase utilities, shared preferences or a local DAO. Methods that act for the
 * current user read the uid from the shared FirebaseAuth instance at call time. When nobody is
 * signed in, they either skip the work without invoking the callback or report a fixed result such
 * as false, NotFound or an empty list. Results mostly arrive through callbacks, and multi-step
 * flows (photo upload, charging, logins) chain those callbacks so each step starts only after the
 * previous one reports back.
 */
package net.jalvono.trendypalbusinesslogic.repository

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.stripe.android.model.Card
import net.jalvono.trendypalbusinesslogic.model.business.Business
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponCodeStatus
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponNotLoggedIn
import net.jalvono.trendypalbusinesslogic.model.credit_card_obj.CreditCardObj
import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.database_response.NotFound
import net.jalvono.trendypalbusinesslogic.model.database_response.UserExpansionFound
import net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals.FeaturedTrendyPals
import net.jalvono.trendypalbusinesslogic.model.feed_reviews.FeedReviews
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.FirebaseLoginResponse
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseFailed
import net.jalvono.trendypalbusinesslogic.model.form.form_server_response.FormServerResponse
import net.jalvono.trendypalbusinesslogic.model.google_business_result.PredictionsItem
import net.jalvono.trendypalbusinesslogic.model.google_opening_hours.PeriodsItem
import net.jalvono.trendypalbusinesslogic.model.image_status.ImageStatus
import net.jalvono.trendypalbusinesslogic.model.phone_number_to_verify.PhoneNumberToVerify
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.purchase_status.PurchaseStatus
import net.jalvono.trendypalbusinesslogic.model.qna.Qna
import net.jalvono.trendypalbusinesslogic.model.referral.Referral
import net.jalvono.trendypalbusinesslogic.model.referral_click_response.DeepLinkClickResponse
import net.jalvono.trendypalbusinesslogic.model.shop.OpenHoursOfShop
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.model.shop.ShopPhoto
import net.jalvono.trendypalbusinesslogic.model.shop_inites.ShopInvites
import net.jalvono.trendypalbusinesslogic.model.sms_params.SmsParams
import net.jalvono.trendypalbusinesslogic.model.user_expansion.BalanceHistoryOfUserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_expansion.ReferredToOfUserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_message.UserMessage
import net.jalvono.trendypalbusinesslogic.model.validate_email_password_singup.ValidateEmailPasswordSingup
import net.jalvono.trendypalbusinesslogic.model.web_response.WebResponseBoolean
import net.jalvono.trendypalbusinesslogic.model.web_response.WebResponseSmsCode
import net.jalvono.trendypalbusinesslogic.repository.algolia.AlgoliaQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.BusinessQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.DatabaseFeaturedTrendyPalsQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.DatabaseFeedReviewsQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.PurchaseQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.ReferralQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.ShopQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.ShopTypeQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.StorageQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.db.UserExpansionQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.facebook.FacebookAuthInterface
import net.jalvono.trendypalbusinesslogic.repository.firebase_general.FirebaseGeneralUtilsInterface
import net.jalvono.trendypalbusinesslogic.repository.local_db.add_money.AddMoney
import net.jalvono.trendypalbusinesslogic.repository.local_db.add_money.AddMoneyDao
import net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge.ShopWithBadge
import net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge.ShopWithBadgeDao
import net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache.ShopCache
import net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache.ShopsCacheDao
import net.jalvono.trendypalbusinesslogic.repository.shared_prefs.SharedPrefsInterface
import net.jalvono.trendypalbusinesslogic.repository.strings_map.StringMapQueriesInterface
import net.jalvono.trendypalbusinesslogic.repository.stripe.StripeInterface
import net.jalvono.trendypalbusinesslogic.repository.web_request.WebRequestsInterface
import net.jalvono.trendypalbusinesslogic.utils.countryCodeToFunctionName
import net.jalvono.trendypalbusinesslogic.utils.getFirstWord
import net.jalvono.trendypalbusinesslogic.utils.stripeSupportedCountriesArray
import java.util.Date
import java.util.GregorianCalendar
import kotlin.jvm.internal.Ref

/**
 * The repository holds no state of its own beyond mAuth. Everything else lives in the injected
 * objects. Several dependencies, plus mAuth and isUserExpansionExists, are internal, so other
 * classes in the module that receive this repository can reach them. That includes the handler
 * objects built below with this. The Suppress annotation silences the inspection that would
 * rewrite the map.put calls as index assignments.
 */
@Suppress("ReplaceGetOrSet")
class Repository constructor(
    internal val databaseUserExpansionQueries: UserExpansionQueriesInterface,
    private val databaseShopTypeQueries: ShopTypeQueriesInterface,
    internal val databaseShopQueries: ShopQueriesInterface,
    private val databasePurchaseQueries: PurchaseQueriesInterface,
    private val databaseStorageQueries: StorageQueriesInterface,
    internal val databaseBusinessQueries: BusinessQueriesInterface,
    private val databaseReferralQueries: ReferralQueriesInterface,
    private val databaseFeaturedTrendyPalsQueries: DatabaseFeaturedTrendyPalsQueriesInterface,
    private val databaseFeedReviewsQueries: DatabaseFeedReviewsQueriesInterface,
    private val stringMapQueries: StringMapQueriesInterface,
    private val sharedPrefs: SharedPrefsInterface,
    private val facebookAuth: FacebookAuthInterface,
    internal val firebaseUtils: FirebaseGeneralUtilsInterface,
    internal val stripe: StripeInterface,
    internal val webRequests: WebRequestsInterface,
    private val algoliaQueries: AlgoliaQueriesInterface,
    private val shopWithBadgeDao: ShopWithBadgeDao,
    private val addMoneyDao: AddMoneyDao,
    private val shopsCacheDao: ShopsCacheDao
) : RepositoryInterface {
    override suspend fun getFeaturedTrendyPals(): ArrayList<FeaturedTrendyPals> {
        return databaseFeaturedTrendyPalsQueries.getFeaturedTrendyPals()
    }

    override suspend fun getQnaForUser(documentId: String): ArrayList<Qna> {
        return databaseFeaturedTrendyPalsQueries.getQnaForUser(documentId)
    }

    /**
     * Returns a default-constructed UserExpansion in two cases: nobody is signed in, or the query
     * yields null for the signed-in uid. The caller never gets null, so it cannot tell these two
     * cases apart from the return value alone.
     */
    override suspend fun getSuspendUserExpansion(): UserExpansion {
        mAuth.currentUser?.let {
            return databaseUserExpansionQueries.getSuspendUserExpansion(it.uid) ?: UserExpansion()
        }
        return UserExpansion()
    }

    override suspend fun getSuspendedShopsForJalvoNo(documentId: String): ArrayList<Purchase> {
        return databasePurchaseQueries.getSuspendedShopsForJalvoNo(documentId)
    }

    override suspend fun getSuspendedShopPhotoForShopId(shopId: String): String {
        // A null photo from the query is turned into an empty string, so the declared non-null
        // String return holds.
        return databaseShopQueries.getSuspendedShopPhotoForShopId(shopId) ?: ""
    }

    override suspend fun getFeedReviews(): ArrayList<FeedReviews> {
        return databaseFeedReviewsQueries.getFeedReviews()
    }

    override fun sendSmsToServer(smsParams: SmsParams, function: (WebResponseSmsCode) -> Unit) {
        webRequests.sendSmsToServer(smsParams,function)
    }

    /**
     * Overwrites the sms_code entry before a code is expected, so a code stored by an earlier
     * verification is not read as the new one. Arguments go in the order value, key, context, the
     * same order validationSmsRecived and setUserPhone use.
     */
    override fun validationSmsInit(ctx:Context) {
       sharedPrefs.setString("","sms_code",ctx)
    }

    /**
     * Takes the listener object that was passed to listenToSmsCode.
     */
    override fun stopListenToSmsCode(listener: SharedPreferences.OnSharedPreferenceChangeListener, ctx: Context) {
        sharedPrefs.stopListenToSmsCodeChanges(listener,ctx)
    }

    /**
     * The change this listener can observe is validationSmsRecived writing a code under the
     * sms_code key.
     */
    override fun listenToSmsCode(listener: SharedPreferences.OnSharedPreferenceChangeListener, ctx: Context) {
        sharedPrefs.listenToSmsCodeChanges(listener,ctx)
    }

    /**
     * Writes the received code under the same sms_code key that validationSmsInit resets, which is
     * the key listeners registered through listenToSmsCode watch.
     */
    override fun validationSmsRecived(code: String,ctx:Context) {
        sharedPrefs.setString(code,"sms_code",ctx)
    }

    override fun getCustomerStringsFromServer(
        serverStringMap: HashMap<String, String>,
        function: () -> Unit
    ) {
      // Fills serverStringMap through the string-map queries and then calls function. The merchant
      // variant below differs only in which query method it uses.
      stringMapQueries.getCustomerStringsFromServer(serverStringMap,function)
    }

    override fun getMerchantStringsFromServer(
        serverStringMap: HashMap<String, String>,
        functionWhenDone: () -> Unit
    ) {
        stringMapQueries.getMerchantStringsFromServerMerchantApplication(serverStringMap,functionWhenDone)
    }

    override fun validateEmailPasswordUser(
        email: String,
        password: String,
        function: (ValidateEmailPasswordSingup) -> Unit
    ) {
        webRequests.validateEmailPasswordUser(email,password,function)
    }

    override fun verifyPhoneNumber(
        phoneNumberToVerify: PhoneNumberToVerify,
        function: (WebResponseBoolean) -> Unit
    ) {
        webRequests.verifyPhoneNumber(phoneNumberToVerify,function)
    }

    /**
     * Reports false at once when nobody is signed in. Otherwise the shop query answers for the
     * current uid, so the callback may run later.
     */
    override fun isCurrentUserHasBusiness(function: (Boolean) -> Unit) {
        if (mAuth.currentUser != null){
            val uid = mAuth.currentUser!!.uid
            databaseShopQueries.isCurrentUserHasBusiness(uid, function)
        }
        else{
            function(false)
        }
    }

    override fun getUserCouponCodeFromDate(
        date: Date,
        function: (ArrayList<BalanceHistoryOfUserExpansion>) -> Unit
    ) {
        // Like the two history methods below, this does nothing and never invokes function when
        // nobody is signed in. The date is passed unchanged to the query.
        mAuth.currentUser?.let {
            val uid = it.uid
            databaseUserExpansionQueries.getTransactionHistoryCouponCodeForUserFromDate(uid,date,function)
        }
    }

    override fun getFirstUserCouponCode(function: (ArrayList<BalanceHistoryOfUserExpansion>) -> Unit) {
        mAuth.currentUser?.let {
            val uid = it.uid
            databaseUserExpansionQueries.getTransactionHistoryCouponCodeForUser(uid,function)
        }
    }

    /**
     * Unlike the two coupon-code methods above, this calls the general transaction-history query
     * for the current uid.
     */
    override fun getTransactionHistoryForUser(function: (ArrayList<BalanceHistoryOfUserExpansion>) -> Unit) {
        mAuth.currentUser?.let {
            val uid = it.uid
            databaseUserExpansionQueries.getTransactionHistoryForUser(uid,function)
        }
    }

    override fun addStripeSsn(paramMap: HashMap<String, String>, function: (FormServerResponse) -> Unit) {
        webRequests.addStripeSsn(paramMap,function)
    }

    override fun isCanUserWithdraw(): Boolean {
        // Kotlin's toBoolean returns true only for "true" in any letter case, so every other
        // Remote Config value makes this false.
        return FirebaseRemoteConfig.getInstance().getString("ft_user_can_withdraw_money")?.toBoolean() ?: false
    }

    override fun getUserNeedToEnterFullSsn(): Boolean {
        // Uses the same parsing rule as isCanUserWithdraw, applied to the ft_stripe_ssn_full key.
        return FirebaseRemoteConfig.getInstance().getString("ft_stripe_ssn_full")?.toBoolean() ?: false
    }

    override fun getMinimumAmountToWithdraw(): Double {
        return FirebaseRemoteConfig.getInstance().getString("stripe_minimum_amount_to_withdraw_in_dollars").toDouble()
    }

    override fun deleteStripeCard(customerId: String, sourceId: String, function: (FirebaseResponse) -> Unit) {
        webRequests.deleteStripeCard(customerId,sourceId,function)
    }

    override fun makeCardDefault(customerId: String, sourceId: String, function: (FirebaseResponse) -> Unit) {
        webRequests.makeCardDefault(customerId,sourceId,function)
    }

    override fun getCreditCardList(
        customerId: String,
        function: (ArrayList<CreditCardObj>, String) -> Unit
    ) {
        stripe.getCreditCardListForCustomer(customerId,function)
    }

    override fun createCustomer(addCreditCardToUserFunc:()->Unit) {
        // Nothing happens when nobody is signed in. Otherwise the server-side customer is created
        // for the uid, and the value handed back is passed to stripe.initializeCustomer in the
        // position where setCurrentCustomer passes customerId. Inside the first lambda, it is that
        // call's Boolean. addCreditCardToUserFunc runs only when the Boolean is false. The error
        // and card-details callbacks are empty lambdas, so those outcomes do not reach the caller.
        mAuth.currentUser?.let {
            val uid = it.uid
            webRequests.createCustomer(uid){
                stripe.initializeCustomer({
                    if (!it){
                        addCreditCardToUserFunc()
                    }
                }, it, {}, {})
            }
        }

    }


    override fun deleteBusiness(id: String) {
        databaseBusinessQueries.deleteBusiness(id)
    }

    override fun insertAddMoney(amountToAdd: Double) {
        // Stores a pending amount for the current uid in the local database.
        // getAmountToAddWithAnimation reads it and addMoneyWasRecived removes it. Nothing is
        // stored when nobody is signed in.
        mAuth.currentUser?.let {
            val uid = it.uid
            addMoneyDao.insertAddMoney(AddMoney(uid,amountToAdd))
        }
    }

    override fun addMoneyWasRecived() {
        mAuth.currentUser?.let {
            val uid = it.uid
            // Removes the pending amount by user id. It is the counterpart of insertAddMoney.
            addMoneyDao.deleteByUserId(uid)
        }
    }

    /**
     * Reads synchronously from the local DAO. Returns the stored amount for the signed-in uid, or
     * 0.0 when nobody is signed in or the DAO finds no row. For example, a signed-out call returns
     * 0.0 without touching the DAO.
     */
    override fun getAmountToAddWithAnimation(): Double {
        if (mAuth.currentUser != null){
            val uid = mAuth.currentUser!!.uid
            val addMoney = addMoneyDao.findByUserId(uid)
            addMoney?.let {
                return addMoney.amountOfMoneyToAdd
            }
        }
        return 0.0
    }

    override fun getReferral(referralId: String, function: (Referral) -> Unit) {
        databaseReferralQueries.getReferral(referralId,function)
    }

    override fun codeWasEntered(couponCode: String, function: (CouponCodeStatus) -> Unit) {
        // A signed-out user gets CouponNotLoggedIn immediately, with no server call. Otherwise the
        // server receives the code together with the uid.
        if (mAuth.currentUser != null){
            val uid = mAuth.currentUser!!.uid
            webRequests.codeWasEntered(couponCode,uid,function)
        }else{
            function(CouponNotLoggedIn())
        }
    }

    override fun generateCode(id: String, function: (String) -> Unit) {
        webRequests.generateCode(id,function)
    }



    override fun getCashBackPercentage(
        shopId: String,
        responseInFunction: (Int, Int, Boolean) -> Unit
    ) {
        // responseInFunction receives two Ints and a Boolean from the web request. It is never
        // invoked when nobody is signed in.
        mAuth.currentUser?.let {
            val uid = it.uid
            webRequests.getCashBackPercentage(shopId,uid,responseInFunction)
        }
    }


    override fun getGoogleOpeningHours(id: String, function: (List<PeriodsItem>) -> Unit) {
        webRequests.getGoogleOpeningHours(id,function)
    }

    override fun getGooglePlaceResults(shopName: String, function: (List<PredictionsItem>) -> Unit) {
        webRequests.getGooglePlaceResults(shopName,function)
    }


    override fun updateUserName(s: String) {
        // Updates only the user-expansion record. setUserExpansionName also updates the business
        // and shop copies.
        mAuth.currentUser?.let {
            val uid = it.uid
            databaseUserExpansionQueries.updateUserName(s,uid)
        }
    }


    override fun getAllVisibleShops(function: (ArrayList<Shop>) -> Unit) {
        databaseShopQueries.getAllVisibleShops(function)
    }

    override fun getTimesBoughtInShop(
        currentShopId: String,
        functionToPutTimesBought: (Int) -> Unit
    ) {
        // The purchase count is looked up for the current uid in the given shop. The callback is
        // never invoked when nobody is signed in.
        mAuth.currentUser?.let {
            val uid = it.uid
            databaseShopQueries.getTimesBoughtInShop(uid,currentShopId,functionToPutTimesBought)
        }
    }

    override fun saveShopOpeningHours(
        openingHoursMap: HashMap<String, List<OpenHoursOfShop>>,
        shopId: String,
        function: (FirebaseResponse) -> Unit
    ) {
        databaseShopQueries.saveShopOpeningHours(openingHoursMap,shopId,function)
    }

    override fun shopHasBeenUpdated(currentShopId: String) {
        databaseShopQueries.shopHasBeenUpdated(currentShopId)
    }

    override fun getUserPurchasesInShop(
        currentUid: String,
        shopId: String,
        function: (ArrayList<Purchase>) -> Unit
    ) {
        databaseShopQueries.getUserPurchasesInShop(currentUid,shopId,function)
    }

    override fun wasPurchaseMadeByCurrentUser(purchase: Purchase, function: (Boolean) -> Unit) {
       // Answers synchronously, before returning. The result is true only when a user is signed in
       // and that user's uid equals purchase.customerId. An anonymous user counts as signed in
       // here.
       if (mAuth.currentUser != null){
           if (mAuth.currentUser!!.uid == purchase.customerId){
               function(true)
           }else{
               function(false)
           }
       }else{
           function(false)
       }
    }


    override fun updatePurchaseDescription(
        currentPurchaseId: String,
        purchaseDescription: String,
        function: () -> Unit
    ) {
        databasePurchaseQueries.updatePurchaseDescription(currentPurchaseId,purchaseDescription,function)
    }

    override fun activatePromoCode(promoCode: String,functionForCouponCodeStatus: (CouponCodeStatus) -> Unit) {
        // Unlike codeWasEntered, a signed-out call never invokes functionForCouponCodeStatus.
        mAuth.currentUser?.let {
            val uid = it.uid
            webRequests.activatePromoCode(promoCode,uid,functionForCouponCodeStatus)
        }
    }

    override fun getAuthEmail(function: (String) -> Unit) {
        firebaseUtils.getAuthEmail(function)
    }

    override fun uploadIdToStripe(
        imageLocation: String,
        currentBusinessId: String,
        functionToExitUploadIdScreen: () -> Unit,
        functionShowMessageToUser: (String) -> Unit
    ) {
        webRequests.uploadIdToStripe(imageLocation,currentBusinessId,functionToExitUploadIdScreen,functionShowMessageToUser)
    }

    override fun uploadIdentityPhoto(filePath: String, businessId:String,function: (ImageStatus) -> Unit) {
       // The storage query takes its arguments in a different order: filePath, callback,
       // businessId.
       databaseStorageQueries.uploadIdentityPhoto(filePath,function,businessId)
    }

    override fun closeAuthListener() {
        firebaseUtils.closeAuthListener()
    }

    override fun listenToAuthChanges(function: () -> Unit) {
       firebaseUtils.listenToAuthChanges(function)
    }

    override fun getUserRewardsWithPaging(
        lastDate: Date,
        function: (ArrayList<Purchase>) -> Unit
    ) {
        // lastDate is passed unchanged as the paging position, together with the current uid. The
        // callback is never invoked when nobody is signed in, and the same holds for the two
        // first-page methods below.
        mAuth.currentUser?.let {
            val uid = it.uid
            databasePurchaseQueries.getUserRewardsWithPaging(function,uid,lastDate)
        }
    }

    override fun getFirstPurchases(function: (ArrayList<Purchase>) -> Unit) {
        mAuth.currentUser?.let {
            val uid = it.uid
            databasePurchaseQueries.getFirstPurchases(function,uid)
        }
    }

    override fun getFirstRefundedPurchases(function: (ArrayList<Purchase>) -> Unit) {
        mAuth.currentUser?.let {
            val uid = it.uid
            databasePurchaseQueries.getFirstRefundedPurchases(function,uid)
        }
    }


    override fun updateShopLocationDescription(
        shopId: String,
        currentShopDescription: String,
        function: () -> Unit
    ) {
        databaseShopQueries.updateShopLocationDescription(shopId,currentShopDescription,function)
    }

    override fun updateShopDescription(
        shopId: String,
        description: String,
        functionWhenDone: () -> Unit
    ) {
        databaseShopQueries.updateShopDescription(shopId,description,functionWhenDone)
    }

    override fun setNotificationAsRead(notificationId: String) {
        // Marks the notification for the current uid only. A signed-out call does nothing.
        mAuth.currentUser?.let {
            val uid = it.uid
            databaseUserExpansionQueries.setNotificationAsRead(uid,notificationId)
        }
    }

    override fun isUserAuthIsEmail(function: (Boolean) -> Unit) {
        firebaseUtils.isUserAuthIsEmail(function)
    }

    /**
     * This is the shared FirebaseAuth instance. Every sign-in check in this class reads
     * currentUser or uid from it at call time, so results follow the latest sign-in, sign-out or
     * anonymous sign-in. Although it is declared after most methods, it is initialized when the
     * object is constructed, before any method can run.
     */
    internal val mAuth = FirebaseAuth.getInstance()


    override fun createShopInviteLink(
        inviteId: String,
        shopName: String,
        shopPhoto: String,
        linkInFunc: (String) -> Unit
    ) {
        firebaseUtils.createShopInviteLink(inviteId,shopName,shopPhoto,linkInFunc)
    }

    override fun createSendMoneyLinkAndGetId(
        shopInvites: ShopInvites,
        inviteIdInFunc: (String) -> Unit
    ) {
        databaseReferralQueries.createSendMoneyLinkAndGetId(shopInvites,inviteIdInFunc)
    }

    override fun editShopTypes(
        shopId: String,
        shopArray: List<String>,
        functionWhenDone: () -> Unit
    ) {
        databaseShopQueries.editShopTypes(shopId,shopArray,functionWhenDone)
    }

    override fun updateShopLocationData(shop: Shop) {
        databaseShopQueries.updateShopLocationData(shop)
    }

    override fun notifyServerDetailsWereEdit(shopId: String) {
        webRequests.notifyServerDetailsWereEdit(shopId)
    }

    override fun setUserExpansionName(str: String,shopId: String,businessId: String) {
        // The three writes go out one after another without waiting on each other: user expansion,
        // business copy, shop copy. When nobody is signed in, none of them is made, not even the
        // business and shop copies that do not need the uid.
        mAuth.currentUser?.let {
            val uid = it.uid
            databaseUserExpansionQueries.setUserExpansionName(uid,str)
            databaseBusinessQueries.setUserExpansionNameInBusiness(businessId, str)
            databaseShopQueries.setUserExpansionNameInShop(shopId, str)
        }
    }

    override fun setShopName(shopId: String, s: String) {
       databaseShopQueries.setShopName(shopId, s)
    }

    override fun setWebsite(businessId: String, shopId: String, website: String) {
        // Writes the website to both the shop and the business. There is no sign-in check and no
        // completion callback.
        databaseShopQueries.setShopWebsite(shopId,website)
        databaseBusinessQueries.setBusinessWebsite(businessId,website)
    }


    override fun deletePhoto(
        currentShopId: String,
        shopPhoto: ShopPhoto,
        functionIsSuccess: (Boolean) -> Unit
    ) {
        // The storage file is deleted first. Only when that reports true is the photo entry
        // removed from the shop record, and that query's result is what functionIsSuccess
        // receives. A storage failure reports false and leaves the record untouched.
        databaseStorageQueries.deletePhoto(shopPhoto){
            if (it){
                databaseShopQueries.deleteShopPhoto(currentShopId,shopPhoto.id,functionIsSuccess)
            }else{
                functionIsSuccess(false)
            }
        }
    }


    override fun setImageAsCover(
        currentShopId: String,
        imageUrl: String,
        functionIsSuccess: (Boolean) -> Unit
    ) {
        databaseShopQueries.setImageAsCover(currentShopId,imageUrl,functionIsSuccess)
    }


    override fun addShopPhoto(shopId: String, filePath: String, functionWhenDone: () -> Unit) {
       // The upload runs first. Its callback value is passed to addShopPhoto as the stored photo
       // reference, so the database entry is created only after the upload reports back.
       // functionWhenDone is called from the database step.
       databaseStorageQueries.saveShopPhoto(shopId,filePath) {
           databaseShopQueries.addShopPhoto(shopId,it,functionWhenDone)

       }
    }


    override fun getPhotosForShopAndListen(shopId: String, function: (ArrayList<ShopPhoto>) -> Unit) {
        databaseShopQueries.getPhotosForShopAndListen(shopId,function)
    }


    override fun getSellerForShop(function: (DatabaseResponse) -> Unit) {
        // Reports NotFound immediately when nobody is signed in. Otherwise the seller lookup uses
        // the current uid.
        if (mAuth.currentUser != null){
            val uid = mAuth.currentUser!!.uid
            databaseShopQueries.getSellerForShop(uid, function)
        }else{
            function(NotFound())
        }

    }

    override fun getShopTrendyPalsSortedByAmountSpentByFriends(
        shopId: String,
        function: (DatabaseResponse) -> Unit
    ) {
        databaseShopQueries.getShopTrendyPalsSortedByAmountSpentByFriends(shopId,function)
    }


    override fun updateUserDob(s: GregorianCalendar, function: (Boolean) -> Unit) {
        // Reports false immediately when nobody is signed in. Otherwise the calendar is converted
        // to a Date through its time property before the query stores it for the current uid.
        if (mAuth.currentUser == null){
            function(false)
        }else{
            val time = s.time
            databaseUserExpansionQueries.updateUserDob(time,function,mAuth.currentUser!!.uid)
        }

    }

    override fun getUserLastPurchases(
        numberOfPurchases: Int,
        currentShopId: String,
        function: (ArrayList<Purchase>) -> Unit
    ) {
        // numberOfPurchases and currentShopId are passed through unchanged. The callback is never
        // invoked when nobody is signed in.
        mAuth.currentUser?.let {
            databasePurchaseQueries.getUserLastPurchases(it.uid, numberOfPurchases, currentShopId, function)
        }
    }

    override fun getUserExpantionResponseForId(uid: String, function: (DatabaseResponse) -> Unit) {
        databaseUserExpansionQueries.getUserExpansionResponse(uid, function)
    }


    override fun refundPurchase(
        purchase: Purchase,
        functionIsRefundSuccess: (Boolean) -> Unit
    ) {
        webRequests.refundPurchase(purchase,functionIsRefundSuccess)
    }

    override fun deleteReferredShopsFromLocalDb() {
        // Clears the whole local badge table. getRelevantShops calls this before it asks the
        // server for fresh data.
        shopWithBadgeDao.deleteAllShopWithBadge()
    }

    override fun getReferredToAndListen(currentShopId: String,function: (ReferredToOfUserExpansion) -> Unit) {
        // Nothing happens when nobody is signed in. The query takes the shop id first, then the
        // callback, then the uid.
        if (mAuth.currentUser != null){
            val uid = mAuth.currentUser!!.uid
            databaseUserExpansionQueries.getReferredTo(currentShopId,function, uid)
        }
    }

    override fun getShopsWithBadgeFromLocalDb(): LiveData<List<ShopWithBadge>> {
        // Hands the caller the DAO's LiveData directly, with no copying or filtering.
        return shopWithBadgeDao.getAllShopWithBadge()
    }


    override fun saveShopsToLocalDb(strArr: ArrayList<ShopCache>) {
        // Replaces the whole cache: every cached row is deleted, then the given list is inserted.
        // An empty list therefore leaves the cache empty.
        shopsCacheDao.deleteAllCachedShops()
        shopsCacheDao.insertAllShopsList(strArr)
    }

    override fun getCachedShopsFromDb(): ArrayList<ShopCache> {
        // Copies the DAO result into a new ArrayList, so the caller gets a mutable list of its
        // own.
        return ArrayList(shopsCacheDao.getAllCachedShops())
    }

    override fun getRelevantShops() {
        // The table is cleared before the sign-in check, so a signed-out call leaves it empty. A
        // signed-in call clears it again inside the callback right before inserting, so only the
        // latest server response remains even if rows were added in between.
        deleteReferredShopsFromLocalDb()
        if (mAuth.currentUser != null){
            // Each map entry becomes one ShopWithBadge: the entry key, followed by the badge,
            // referringUserExpansionImage and referringUserExpansionName values. toString on a
            // missing value stores the text "null" instead of failing.
            val function = {hash: HashMap<String,HashMap<String,String>> ->
                val list = ArrayList<ShopWithBadge>()
                for (entry in hash.entries){
                    list.add(
                        ShopWithBadge(entry.key,entry.value["badge"].toString(),
                        entry.value["referringUserExpansionImage"].toString(),
                        entry.value["referringUserExpansionName"].toString())
                    )
                }
                shopWithBadgeDao.deleteAllShopWithBadge()
                shopWithBadgeDao.insertAllShopsList(list.toList())
            }
            webRequests.getRelevantShops(function,mAuth.currentUser!!.uid)

        }
    }


    override fun getPurchasesUserCanShare(function: (ArrayList<Purchase>) -> Unit) {
        // Reports an empty list immediately when nobody is signed in. Otherwise the server is
        // asked for the current uid.
        if (mAuth.currentUser != null){
            webRequests.getPurchasesUserCanShare(function,mAuth.currentUser!!.uid)
        }else{
            function(ArrayList())
        }
    }

    /**
     * A signed-in user's click goes to the server with their uid, then the badge table is
     * refreshed through getRelevantShops. Otherwise an anonymous user and its expansion are
     * created first, and the click is then sent as a new user's (ReferralClickedUidHandler).
     */
    override fun referralClicked(referralId: String, function: (DeepLinkClickResponse) -> Unit) {
        if (mAuth.currentUser != null){
            webRequests.referralClicked(referralId,mAuth.currentUser!!.uid,false){
                    cashbackPrecentage ->
                function.invoke(cashbackPrecentage)
                getRelevantShops()
            }
        }else{
            firebaseUtils.setNewAnonymousUser(ReferralClickedUidHandler(this, referralId, function))
        }
    }

    /**
     * When nobody is signed in, an anonymous user and its expansion are created first, and the
     * click is then sent for that user (ShopInviteClickedUidHandler).
     */
    override fun shopInviteClicked(
        inviteId: String,
        function: (String) -> Unit
    ) {
        if (mAuth.currentUser != null){
            webRequests.shopInviteClicked(inviteId,mAuth.currentUser!!.uid,function)
        }else{
            firebaseUtils.setNewAnonymousUser(ShopInviteClickedUidHandler(this, inviteId, function))
        }
    }

    override fun createDynamicLink(
        referralId: String,
        headline: String,
        description: String,
        shopImage: String,
        linkInFunction: (String)->Unit
    ) {
        firebaseUtils.createDynamicLink(referralId,headline,description,shopImage,linkInFunction)
    }

    override fun putReferralGetId(referral: Referral, referralIdFunction: (String) -> Unit) {
        databaseReferralQueries.putReferralGetId(referral,referralIdFunction)
    }


    override fun sendLoggedInUserResetPasswordEmail(function: (FirebaseResponse) -> Unit) {
         try {
            // Both !! operators throw when nobody is signed in or the account has no email. The
            // catch turns that, and any exception thrown synchronously by
            // sendUserResetPasswordEmail, into FirebaseResponseFailed, so the callback still runs
            // once on that path.
            val email = mAuth.currentUser!!.email!!
            sendUserResetPasswordEmail(email,function)
        }catch (e: Exception){
             e.printStackTrace()
             function(FirebaseResponseFailed("Error while trying to send email"))
        }

    }



    override fun sendUserResetPasswordEmail(userEmail: String, firebaseResponseFunction: (FirebaseResponse) -> Unit) {
       firebaseUtils.sendUserResetPasswordEmail(userEmail,firebaseResponseFunction)
    }



    /**
     * The picture is uploaded first and everything else waits for its callback: the uploaded URL
     * is written to the user expansion, the shop and the business copies, and functionWhenDone
     * runs when the business write completes (UpdateUserPhotoLambda).
     */
    override fun updateUserPhoto(
        userPhoto: String,
        shopId: String,
        businessId: String,
        functionWhenDone: () -> Unit
    ) {
        mAuth.currentUser?.let {currentUser ->
            val uid = currentUser.uid
            databaseStorageQueries.saveUserProfilePicture(uid,userPhoto,
                UpdateUserPhotoLambda(currentUser, this, userPhoto, shopId, businessId, functionWhenDone))
        }
    }

    /**
     * This follows the same order as updateUserPhoto, minus the shop and business copies
     * (SaveUserPhotoLambda).
     */
    override fun saveUserPhoto(s: String, functionAfterComplete: () -> Unit) {
        mAuth.currentUser?.let {currentUser ->
            val uid = currentUser.uid
            databaseStorageQueries.saveUserProfilePicture(uid,s,SaveUserPhotoLambda(currentUser, this, s, functionAfterComplete))
        }
    }

    override fun saveSharePhoto(
        currentPurchaseId: String,
        filePath: String,
        function: (String) -> Unit
    ) {
        databaseStorageQueries.saveSharePhoto(currentPurchaseId,filePath,function)
    }

    override fun getUserExpantionResponseAndListen(function: (DatabaseResponse) -> Unit){
        // The sign-in check uses currentUser, but the uid passed on comes from mAuth.uid. NotFound
        // is reported immediately when nobody is signed in.
        if (mAuth.currentUser != null){
            databaseUserExpansionQueries.getUserExpansionResponseAndListen(function,mAuth.uid.toString())
        }else{
            function(NotFound())
        }
    }

    /**
     * Each remove*Listener method forwards to the matching query object. Which registration is
     * removed is decided there.
     */
    override fun removeUserExpansionListener() {
        databaseUserExpansionQueries.removeUserExpansionListener()
    }

    override fun removeBusinessListener() {
        databaseBusinessQueries.removeBusinessListener()
    }

    override fun removeShopListener() {
        databaseShopQueries.removeShopListener()
    }

    override fun removePurchaseListener() {
        databasePurchaseQueries.removePurchaseListener()
    }

    override fun getBusinessResponseAndListen(function: (DatabaseResponse) -> Unit){
        // Checks mAuth.uid rather than currentUser. The business is looked up by that uid, and
        // NotFound is reported when there is none.
        if (mAuth.uid != null){
            databaseBusinessQueries.getBusinessResponseAndListen(function,mAuth.uid.toString())
        }else{
            function(NotFound())
        }
    }

    override fun getShopAndListen(shopId: String, function: (Shop) -> Unit) {
        databaseShopQueries.getShopAndListen(shopId,function)
    }

    override fun getShopForBusinessAndListen(function: (DatabaseResponse) -> Unit, id: String) {
        databaseShopQueries.getShopForBusinessAndListen(function,id)
    }

    override fun getShopForBusiness(function: (DatabaseResponse) -> Unit, id: String) {
        databaseShopQueries.getShopForBusiness(function,id)
    }

    override fun getShopForBusinessWithAllShopCustomer(
        function: (DatabaseResponse) -> Unit,
        id: String,
        currentUid: String
    ) {
        databaseShopQueries.getShopForBusinessWithAllShopCustomer(function,id,currentUid)
    }

    override fun getShopPurchasesAndListen(function: (DatabaseResponse) -> Unit, documentId: String) {
        // Every call is logged at error level with the tag GGG before the listener is attached.
        Log.e("GGG", "getShopPurchasesAndListen was called" )
        databasePurchaseQueries.getShopPurchasesAndListen(function,documentId)
    }

    override fun getShopPurchasesAndListenForMerchantHomeScreen(
        function: (DatabaseResponse) -> Unit,
        documentId: String
    ) {
        databasePurchaseQueries.getShopPurchasesAndListenForMerchantHomeScreen(function,documentId)
    }

    override fun storeShop(shop: Shop) {
        databaseShopQueries.storeShop(shop)

    }

    override fun storeBusinessGetId(business: Business, function: (String) -> Unit) {
        databaseBusinessQueries.storeBusinessGetId(business, function)

    }

    override fun getBusinessResponse(function: (DatabaseResponse) -> Unit) {
        // Follows the same signed-out rule as getBusinessResponseAndListen, but calls the query's
        // getBusinessResponse.
        if (mAuth.uid != null){
            databaseBusinessQueries.getBusinessResponse(function,mAuth.uid.toString())
        }else{
            function(NotFound())
        }
    }

    override fun withdrawMoney(id: String, function: (UserMessage) -> Unit) {
        webRequests.withdrawMoney(id,function)
    }

    override fun sendUserWithdrawDetails(apiParams: HashMap<String, Any>, function: (FormServerResponse) -> Unit, currentCountryCode: String) {
        // currentCountryCode is converted by countryCodeToFunctionName, and only the converted
        // name is passed as the third argument.
        webRequests.sendUserWithdrawDetails(apiParams,function,countryCodeToFunctionName(currentCountryCode))
    }

    override fun sendMerchantPayoutDetails(
        apiParams: HashMap<String, Any>,
        function: (FormServerResponse) -> Unit
    ) {
        // Merchant payout details go to fillStripeConnectedAccount unchanged.
        webRequests.fillStripeConnectedAccount(apiParams,function)
    }

    override fun getApiParamMapForCreditCardCompanyMerchant(
        currentUserExpansionId: String,
        ipAddress: String
    ): HashMap<String, Any> {
        // Builds three entries and, unlike getApiParamMapForCreditCardCompany, no country entry.
        // tos_acceptance_time is whole seconds from Long integer division. For example,
        // 1234567890999 ms becomes 1234567890.
        val map = HashMap<String,Any>()
        map.put("user_expansion_id",currentUserExpansionId)
        map.put("tos_acceptance_time",System.currentTimeMillis()/1000)
        map.put("tos_acceptance_ip",ipAddress)
        return map
    }


    override fun getApiParamMapForCreditCardCompany(
        currentCountryCode: String,
        currentUserExpansionId: String,
        ipAddress: String
    ): HashMap<String, Any> {
        val map = HashMap<String,Any>()
        // The country is checked first. A code missing from stripeSupportedCountriesArray throws
        // UnsupportedOperationException, so the caller gets no map. A supported code yields four
        // entries, with the same time rule as the merchant map.
        if (stripeSupportedCountriesArray.contains(currentCountryCode)){
            map.put("country",currentCountryCode)
        }else{
            throw UnsupportedOperationException("country not supported $currentCountryCode")
        }
        map.put("user_expansion_id",currentUserExpansionId)
        map.put("tos_acceptance_time",System.currentTimeMillis()/1000)
        map.put("tos_acceptance_ip",ipAddress)
        return map
    }

    override fun logOutCustomer(function: () -> Unit) {
        // Customer logout passes 0, merchant logout passes 1. These are the same codes the
        // token-update methods use for customer and merchant.
        logOut(0,function)
    }

    override fun logOutMerchant(function: () -> Unit) {
        logOut(1,function)
    }

    /**
     * Sign-out waits for the token deletion. The wrapper built below calls signOut first and then
     * the caller's function. Inside that initializer, function still refers to the parameter,
     * because a local is not in scope in its own initializer, so the wrapper does not call itself.
     * When nobody is signed in, nothing happens and function never runs.
     */
    private fun logOut(notificationType: Int,function: () -> Unit) {
        if (mAuth.currentUser != null){
            val token = FirebaseInstanceId.getInstance().token ?: ""
            val function = {
                FirebaseAuth.getInstance().signOut()
                function()
            }

            val uid = mAuth.currentUser!!.uid
            databaseUserExpansionQueries.deleteToken(token,function, uid,notificationType)
        }

    }

    /**
     * Called from getFacebookReferringFriend once the Facebook id and token are known. Both result
     * callbacks go straight to the web request.
     */
    private fun getReferringFriend(userFacebookId:String,facebookToken:String,shopId: String,updateRefferingFriend: (String) -> Unit,putPostReachInFunc: (Int) -> Unit){
        webRequests.putReferringFriendInFunc(userFacebookId,facebookToken,shopId,updateRefferingFriend,putPostReachInFunc)
    }

    override fun getFirstUserRewards(function: (ArrayList<Purchase>) -> Unit) {
        mAuth.currentUser?.let {
            val uid = it.uid
            databasePurchaseQueries.getFirstUserRewards(function,uid)
        }
    }

    override fun getAllUserPurchasesWithPaging(
        lastDate: Date,
        function: (ArrayList<Purchase>) -> Unit
    ) {
        mAuth.currentUser?.let {
            val uid = it.uid
            databasePurchaseQueries.getAllUserPurchasesWithPaging(function,uid,lastDate)
        }
    }

    override fun getAllUserRefundPurchasesWithPaging(
        lastDate: Date,
        function: (ArrayList<Purchase>) -> Unit
    ) {
        mAuth.currentUser?.let {
            val uid = it.uid
            databasePurchaseQueries.getAllUserRefundPurchasesWithPaging(function,uid,lastDate)
        }
    }


    override fun getAllUserPurchases(currentUid: String, function: (ArrayList<Purchase>) -> Unit) {
        databasePurchaseQueries.getAllUserPurchases(currentUid,function)
    }

    override fun updateFirebaseInstanceIdTokenMerchantAndVersion(version: String) {
        // Skipped when there is no uid or the instance token is null or empty. Merchant records
        // use type 1, while the customer variant below uses 0. The token is read again for the
        // write after the check.
        if (mAuth.uid != null && !FirebaseInstanceId.getInstance().token.isNullOrEmpty()){
            databaseUserExpansionQueries.updateUserFirebaseInstanceTokenAndVersion(
                FirebaseInstanceId.getInstance().token.toString(),
                mAuth.uid.toString(), 1,version)
        }
    }

    override fun updateFirebaseInstanceIdTokenCustomertAndVersion(version: String) {
        if (mAuth.uid != null && !FirebaseInstanceId.getInstance().token.isNullOrEmpty()){
            databaseUserExpansionQueries.updateUserFirebaseInstanceTokenAndVersion(FirebaseInstanceId.getInstance().token.toString(),mAuth.uid.toString(),0,version)
        }
    }

    override fun getUserExpansionId(function: (String) -> Unit) {
        // The user-expansion id handed back is the Firebase uid itself. The callback is never
        // invoked when there is no uid.
        if (mAuth.uid != null){
            function(mAuth.uid.toString())
        }
    }

    override fun getUserExpansionLastPurchase(uid: String, function: (DatabaseResponse) -> Unit) {
        databasePurchaseQueries.getCustomerLastPurchase(uid,function)
    }

    override fun getUserExpansionLastReward(uid: String, function: (DatabaseResponse) -> Unit) {
        databasePurchaseQueries.getCustomerLastReward(uid,function)
    }





    override fun getFacebookReferringFriend(shopId: String,putFacebookReferringFriendInFunc: (String) -> Unit,putPostReachInFunc: (Int) -> Unit) {
        // The Facebook user id and access token are fetched first. Only then is the server asked,
        // through getReferringFriend, with those values and the shop id.
        facebookAuth.getUserIdAndAccessToken{
                customerFacebookId ,accessToken ->
            getReferringFriend(customerFacebookId,accessToken,shopId,putFacebookReferringFriendInFunc,putPostReachInFunc)
        }

    }

    override fun initStripeCustomerIfExists() {
        // Only a UserExpansionFound response initializes Stripe, using the stored customer
        // stripeId. Every other response is ignored, and nothing happens when there is no uid.
        if (mAuth.uid != null){
            databaseUserExpansionQueries.getUserExpansionResponse(mAuth.uid.toString(),{
                if (it is UserExpansionFound){
                    stripe.initializeCustomerNoCallback(it.userExpansion.customer.stripeId)
                }
            })

        }
    }

    /**
     * The purchase-state listener is attached first and the charge starts only once that listener
     * is active, so no status change caused by the charge can arrive before anyone is listening. A
     * charge error is reported as PurchaseFailed. Every other outcome reaches the
     * caller only through the listener's own statuses.
     */
    override fun chargeCustomer(purchaseId: String, purchaseStatusFunction: (PurchaseStatus) -> Unit) {
        val activateFail = PurchaseFailedForwarder(purchaseStatusFunction)
        // This lambda is not run here. The purchase query invokes it once its listener is
        // attached, which is what starts the charge.
        val functionWhenListenerIsActivated = {
            stripe.chargeCustomer(purchaseId,activateFail)
        }
        databasePurchaseQueries.listenToPurchaseState(
            purchaseId,
            functionWhenListenerIsActivated,
            purchaseStatusFunction
        )
    }

    override fun insertPurchaseAndActivate(purchase: Purchase, function: (String) -> Unit) {
        databasePurchaseQueries.insertPurchaseActivateFuncOnId(purchase,function)
    }

    override fun initConfigurationFile(){
        firebaseUtils.initConfigDefaultValues()
    }

    override fun getEphemeralKey(customerId: String, isGotKey: (Boolean) -> Unit) {
        stripe.getEphemeralKey(customerId,isGotKey)
    }

    override fun addCreditCardToUser(card: Card,ctx:Context,stripeId:String,paymentMethodHasBeenSet:(Boolean)->Unit,stripeErrorStrFunction:(String)->Unit) {
        stripe.addCreditCardToUser(card,ctx,stripeId,paymentMethodHasBeenSet,stripeErrorStrFunction)

    }

    override fun isUserLoggedIn(function: (Boolean) -> Unit) {
        // Answers synchronously. An anonymous session counts as logged in here, unlike
        // isUserLoggedInIdentified.
        if (mAuth.currentUser != null){
            function(true)
        }else {
            function(false)
        }
    }

    override fun isUserLoggedInIdentified(function: (Boolean) -> Unit) {
        // True only for a signed-in user who is not anonymous. Both a signed-out state and an
        // anonymous session give false.
        if (mAuth.currentUser != null && !mAuth.currentUser!!.isAnonymous){
            function(true)
        }else {
            function(false)
        }
    }

    override fun getUserFirstName(function: (String) -> Unit) {
        // The first word of the display name is passed on. The callback is never invoked when
        // nobody is signed in or the display name is null.
        mAuth.currentUser?.let {
            val displayName = it.displayName
            displayName?.let {
                val firstWord = it.getFirstWord()
                function(firstWord)
            }

        }
    }

    override fun setCurrentCustomer(
        customerHasPaymentMethod: (Boolean) -> Unit,
        customerId: String,
        isErrorAccoured: (Boolean) -> Unit,
        cardBrandAndLastFourDigitsFunc: (Pair<String, String>) -> Unit
    ) {
        // Passes all four callbacks through. createCustomer calls the same Stripe method but
        // passes empty error and card-details callbacks.
        stripe.initializeCustomer(customerHasPaymentMethod,customerId,isErrorAccoured,cardBrandAndLastFourDigitsFunc)
    }



    override fun checkIfUserHasPhoneNumber(): Boolean {
        // Answers synchronously from the user-expansion queries. No uid is passed from here.
        return databaseUserExpansionQueries.isUserHasPhoneNumber()
    }

    override fun saveUserNumber(toString: String) {
        databaseUserExpansionQueries.setUserPhoneNumber(toString)
    }

    override fun putImageFileInFunction(url: String, function: (Drawable) -> Unit) {
      // The Drawable is delivered only through function, after the storage download completes.
      databaseStorageQueries.downloadFirebaseStorageFile(url,function)
    }



    override fun getUserExpantionResponse(function: (DatabaseResponse) -> Unit) {
        if (mAuth.currentUser != null){
            // The sign-in check uses currentUser, but the uid passed on comes from mAuth.uid.
            // NotFound is reported immediately when nobody is signed in.
            databaseUserExpansionQueries.getUserExpansionResponse(mAuth.uid.toString(),function)
        }else{
            function(NotFound())
        }
    }

    override fun getUserExpantion(function: (UserExpansion) -> Unit) {
        if (mAuth.uid != null){
            // The callback is never invoked when there is no uid. The overload further down passes
            // no uid at all.
            databaseUserExpansionQueries.getUserExpansion(mAuth.uid.toString(),function)
        }
    }

    override fun getPurchase(purchaseId: String, function: (Purchase) -> Unit) {
        databasePurchaseQueries.putPurchaseInFunction(purchaseId, function)
    }

    override fun getPurchaseAndListen(purchaseId: String, function: (Purchase) -> Unit) {
        databasePurchaseQueries.getPurchaseAndListen(purchaseId, function)
    }

    override fun getShop(shopId: String, function: (Shop) -> Unit) {
        databaseShopQueries.putShopInFunction(shopId, function)
    }

    override fun updateShopTypes(strList: List<String>) {
        databaseShopTypeQueries.updateShopTypes(strList)
    }



    override fun getShopTypes(function: (ArrayList<Pair<String, Boolean>>) -> Unit) {
        databaseShopTypeQueries.getStoreTypes(function)
    }


    override fun getUserName(function: (String) -> Unit) {
        mAuth.currentUser?.let {
            // toString on a null display name passes the text "null" rather than skipping the
            // callback. getUserFirstName skips instead.
            function(it.displayName.toString())
        }
    }

    override fun loginToFacebookWithRead(fragment: Fragment) {
        facebookAuth.loginToFacebookWithRead(fragment)

    }

    override fun loginToFacebookWithPublish(frag: Fragment,function: (Boolean) -> Unit) {
        facebookAuth.loginToFacebookWithPublish(frag,function)
    }

    override fun getUserExpantion(
        isUserExpansionExist: (Boolean) -> Unit,
        userName: (String) -> Unit
    ) {
        databaseUserExpansionQueries.getUserExpansion(isUserExpansionExist,userName)
    }


    /**
     * customerFunc reports the login result first. Only on success, and only if a uid exists, does
     * it create the Stripe customer and initialize it with the returned Stripe id. After the
     * sign-in, LoginWithGoogleUserPhotoUpdater sets the account photo and then writes the user
     * expansion.
     */
    override fun loginWithGoogle(
        account: GoogleSignInAccount?,
        version: String,
        type: String,
        isLoginSuccessFunc: (Boolean) -> Unit
    ) {
        // The token and version update runs before the sign-in, so it writes for whoever is signed
        // in at that moment and is skipped when nobody is.
        updateFirebaseInstanceIdTokenCustomertAndVersion(version)
        val getStripeEphemeralKey = {
            stripeId: String  ->
            stripe.initializeCustomerNoCallback(stripeId)
        }
        val customerFunc = {
            success: Boolean ->
            isLoginSuccessFunc(success)
            if (success){
                if (mAuth.uid != null){
                    webRequests.createCustomer(mAuth.uid.toString(),getStripeEphemeralKey)
                }

            }
        }
        // isLoginSuccessFunc is handed to the handler both on its own and wrapped inside
        // customerFunc.
        val function = LoginWithGoogleUserPhotoUpdater(this, customerFunc, type, isLoginSuccessFunc, version)

        firebaseUtils.loginWithGoogle(account,function)
    }


    /**
     * Steps run in a fixed order: create the account, set the display name, then write the user
     * expansion (CreateUserEmailPasswordResponseHandler). A failed account creation reports the
     * error text and then false.
     */
    override fun createUserEmailPassword(userPhoto: String,userName:String,userEmail:String,password:String,type:String,isUserLoggedIn:(Boolean) -> Unit,userMessage:(String)->Unit,version: String){
      databaseUserExpansionQueries.createUserEmailPasswordWithFirebaseResponse(userEmail,password,
          CreateUserEmailPasswordResponseHandler(this, type, version, isUserLoggedIn, userName, userMessage))

    }


    /**
     * This creates the account and writes the user expansion with userName, without user
     * messages (CreateUserEmailPasswordLoginHandler).
     */
    override fun createUserEmailPassword(userPhoto:String,userName:String,userEmail:String,password:String,isUserLoggedIn:(Boolean)->Unit,type:String,context: Context,isNewUser:()->Unit, version: String){
        databaseUserExpansionQueries.createUserEmailPassword(userEmail,password,
            CreateUserEmailPasswordLoginHandler(this, type, version, isUserLoggedIn, userName))
    }

    /**
     * The current user is read before the Facebook sign-in starts. Once a sign-in completes,
     * currentUser refers to the new account, so the anonymous uid can no longer be read there.
     */
    override fun handleFacebookAccessToken(accessToken: AccessToken?,isLoginSuccessFunc: (Boolean) -> Unit,noEmailFunc:((()->Unit),((String)->Unit))->Unit,type:String,context: Context,isNewUser:()->Unit,functionToShowUserMessage:(String)->Unit,version: String) {
        var uid :String?=""
        var isAnonymous = false
        mAuth.currentUser?.let {
            // Only an anonymous session of type customer is captured. For any other type, or a
            // non-anonymous user, isAnonymous stays false and uid keeps its initial value.
            if (type == "customer"){
                if (it.isAnonymous){
                    isAnonymous =  true
                    uid = it.uid
                }
            }
        }
        // The captured uid and flag are wrapped in Ref holders before being handed to the handler.
        // isNewUser goes to facebookAuth directly rather than to the handler.
        facebookAuth.handleFacebookAccessToken(accessToken, HandleFacebookAccessTokenLambda(this, type, version,
            Ref.ObjectRef<String>().apply { element = uid }, isLoginSuccessFunc, accessToken,
            Ref.BooleanRef().apply { element = isAnonymous }, functionToShowUserMessage, noEmailFunc), isNewUser)
    }

    internal fun isUserExpansionExists(function:(Boolean)->Unit) {
        // Reports false immediately when nobody is signed in. Otherwise the query answers for the
        // current uid.
        if (mAuth.currentUser != null){
            val uid = mAuth.currentUser!!.uid
            databaseUserExpansionQueries.isUserExpansionExists(function,uid)
        }else{
            function(false)
        }

    }

    override fun tryToLogin(userLoggedIn:(Boolean)->Unit,type:String, version: String){
        val getStripeEphemeralKey = {
                stripeId: String  ->
                stripe.initializeCustomerNoCallback(stripeId)
        }
        // Unlike in loginWithGoogle, this callback ignores its Boolean. Whenever it runs and a uid
        // exists, a Stripe customer is created and then initialized with the returned Stripe id.
        val customerFunc = { _: Boolean ->
            if (mAuth.uid!= null){
                webRequests.createCustomer(mAuth.uid.toString(),getStripeEphemeralKey)
            }
        }
          // userLoggedIn, type and version go to the user-expansion query along with customerFunc.
          // That query decides when each one runs.
          databaseUserExpansionQueries.createOrUpdateUserExtantion(customerFunc,type,userLoggedIn, version)

    }

    /**
     * The anonymous uid is captured before the sign-in for the same reason as in
     * handleFacebookAccessToken. On success LoginEmailPasswordLambda runs tryToLogin and reports
     * its outcome through function. Non-success responses reach function directly.
     */
    override fun loginEmailPassword(
        function: (FirebaseLoginResponse) -> Unit,
        type: String,
        userEmail: String,
        userPassword: String,
        version: String
    ) {
        var uid :String?= ""
        var isAnonymous = false
        mAuth.currentUser?.let {
        // As in handleFacebookAccessToken, only an anonymous session of type customer is captured.
        if (type == "customer"){
            if (it.isAnonymous){
                isAnonymous =  true
                uid = it.uid
            }
         }
        }
        firebaseUtils.signInWithEmailPassword(userEmail,userPassword, LoginEmailPasswordLambda(this, function, type, version,
            Ref.BooleanRef().apply { element = isAnonymous }, Ref.ObjectRef<String>().apply { element = uid }))
    }

    override fun checkIfSharedBool(
        valueToCheck: String,
        valueToCheckDefaultValue: Boolean,
        ctx: Context
    ): Boolean {
        // Returns the stored boolean for valueToCheck, with valueToCheckDefaultValue passed along
        // as its default.
        return sharedPrefs.checkValueBoolean(valueToCheck,valueToCheckDefaultValue,ctx)
    }

    override fun setToTrue(valueToSet: String, ctx: Context) {
        sharedPrefs.setBooleanValue(valueToSet,true,ctx)
    }

    override fun setToFalse(valueToSet: String, ctx: Context) {
        sharedPrefs.setBooleanValue(valueToSet,false,ctx)
    }

    override fun setUserPhone(phone: String, ctx: Context) {
        // A signed-in user's number is written through the user-expansion queries. Otherwise it is
        // kept in shared preferences under the user_phone key.
        if (mAuth.currentUser != null){
            databaseUserExpansionQueries.setUserPhoneNumber(phone)
        }else{
            sharedPrefs.setString(phone, "user_phone", ctx)
        }
    }

    override fun getShopCloseToMe(latitude: Double, longitude: Double, function: (ArrayList<Shop>) -> Unit) {
        // The coordinates are passed unchanged to the shop query.
        databaseShopQueries.getCloseShops(latitude,longitude,function)
    }

    override fun getShopMostSuccessful(function: (ArrayList<Shop>) -> Unit) {
        databaseShopQueries.getMostSuccessfulShops(function)
    }

    override fun getShopByName(searchText: String, function: (ArrayList<Shop>) -> Unit) {
        // A name search goes through the Algolia queries rather than the shop database queries.
        algoliaQueries.getShopsByName(searchText,function)
    }


}
