/*
 * Declares the contract that the app's screens call for remote and local data work. It covers
 * sign-in through email, Google and Facebook, shops with their photos and opening hours,
 * purchases, rewards, refunds, referrals and invite links, cards and payouts, and flags kept by
 * string key. Most methods return nothing and hand their result to a function parameter later, a
 * few are suspend functions that return the value directly, and one returns LiveData. Several
 * reads have an AndListen form, and separate remove calls end those subscriptions.
 */
package net.jalvono.trendypalbusinesslogic.repository

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.stripe.android.model.Card

import java.util.ArrayList
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap

import net.jalvono.trendypalbusinesslogic.model.business.Business
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponCodeStatus
import net.jalvono.trendypalbusinesslogic.model.credit_card_obj.CreditCardObj
import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals.FeaturedTrendyPals
import net.jalvono.trendypalbusinesslogic.model.feed_reviews.FeedReviews
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.FirebaseLoginResponse
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse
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
import net.jalvono.trendypalbusinesslogic.repository.local_db.shop_with_badge.ShopWithBadge
import net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache.ShopCache

/**
 * Every member is abstract with no default body, so adding or changing a signature here means
 * updating each implementing class. Callers on either side must agree on the positional order of
 * callback arguments, because most callbacks carry unnamed function-type parameters.
 */
interface RepositoryInterface {

    /**
     * Starts the SMS validation flow. validationSmsRecived takes the received code with a Context,
     * and listenToSmsCode and stopListenToSmsCode take a SharedPreferences change listener, so
     * part of this flow is observed through preference changes rather than a callback parameter.
     */
    fun validationSmsInit(ctx: Context)

    /**
     * Takes a Date where getFirstUserCouponCode takes none. Both report balance-history entries
     * through the same callback type, so a caller can show an opening list and then ask for more
     * entries from a date taken out of what it already has.
     */
    fun getUserCouponCodeFromDate(date: Date, function: (ArrayList<BalanceHistoryOfUserExpansion>) -> Unit)

    fun getAuthEmail(function: (String) -> Unit)

    fun getFirstUserCouponCode(function: (ArrayList<BalanceHistoryOfUserExpansion>) -> Unit)

    fun getRelevantShops()

    fun uploadIdentityPhoto(filePath: String, businessId: String, function: (ImageStatus) -> Unit)


    /**
     * Must be called from a coroutine. It returns the user expansion directly, where
     * getUserExpantion hands the same type to a callback.
     */
    suspend fun getSuspendUserExpansion(): UserExpansion

    fun deleteBusiness(id: String)

    fun setWebsite(businessId: String, shopId: String, website: String)

    fun getPurchase(purchaseId: String, function: (Purchase) -> Unit)

    fun isUserAuthIsEmail(function: (Boolean) -> Unit)

    fun getGooglePlaceResults(shopName: String, function: (List<PredictionsItem>) -> Unit)


    /**
     * Both callbacks are required. One takes no data and is meant to leave the upload screen, and
     * the other receives a String for the user. The implementation decides which one fires.
     */
    fun uploadIdToStripe(
        imageLocation: String,
        currentBusinessId: String,
        functionToExitUploadIdScreen: () -> Unit,
        functionShowMessageToUser: (String) -> Unit
    )

    /**
     * The id is a plain String, and the periods arrive as a List of the Google opening-hours
     * model. saveShopOpeningHours uses a different shape, a map of String to OpenHoursOfShop
     * lists, so a caller has to convert between them.
     */
    fun getGoogleOpeningHours(id: String, function: (List<PeriodsItem>) -> Unit)

    fun storeBusinessGetId(business: Business, function: (String) -> Unit)

    fun getFirstUserRewards(function: (ArrayList<Purchase>) -> Unit)


    suspend fun getQnaForUser(documentId: String): ArrayList<Qna>

    fun getPurchasesUserCanShare(function: (ArrayList<Purchase>) -> Unit)

    /**
     * Unlike the other purchase reads, this one takes a count and a shop id, so the caller
     * controls how many purchases come back for that shop.
     */
    fun getUserLastPurchases(numberOfPurchases: Int, currentShopId: String, function: (ArrayList<Purchase>) -> Unit)

    /**
     * Paging pair with getFirstPurchases: the first call takes only a callback, and this one adds
     * the Date to continue from. getAllUserRefundPurchasesWithPaging with
     * getFirstRefundedPurchases, and getUserRewardsWithPaging with getFirstUserRewards, follow the
     * same shape.
     */
    fun getAllUserPurchasesWithPaging(lastDate: Date, function: (ArrayList<Purchase>) -> Unit)

    fun getFirstPurchases(function: (ArrayList<Purchase>) -> Unit)

    fun getAllUserPurchases(currentUid: String, function: (ArrayList<Purchase>) -> Unit)

    fun getAllUserRefundPurchasesWithPaging(lastDate: Date, function: (ArrayList<Purchase>) -> Unit)

    fun getFirstRefundedPurchases(function: (ArrayList<Purchase>) -> Unit)

    fun getUserRewardsWithPaging(lastDate: Date, function: (ArrayList<Purchase>) -> Unit)

    fun withdrawMoney(id: String, function: (UserMessage) -> Unit)

    fun deleteStripeCard(customerId: String, sourceId: String, function: (FirebaseResponse) -> Unit)

    fun getUserPurchasesInShop(currentUid: String, shopId: String, function: (ArrayList<Purchase>) -> Unit)

    fun verifyPhoneNumber(phoneNumberToVerify: PhoneNumberToVerify, function: (WebResponseBoolean) -> Unit)

    /**
     * Success or failure comes back only as a Boolean, so a caller cannot tell why a refund failed
     * through this signature.
     */
    fun refundPurchase(purchase: Purchase, functionIsRefundSuccess: (Boolean) -> Unit)


    suspend fun getFeedReviews(): ArrayList<FeedReviews>

    /**
     * These members return synchronously, with no callback, so their values must already be
     * available when called. The same holds for isCanUserWithdraw, getAmountToAddWithAnimation and
     * getUserNeedToEnterFullSsn.
     */
    fun getMinimumAmountToWithdraw(): Double

    fun checkIfUserHasPhoneNumber(): Boolean

    /**
     * accessToken is nullable, so implementations must handle a missing token. noEmailFunc is
     * higher order: it is called with a () -> Unit and a (String) -> Unit, which gives the caller
     * functions to invoke instead of data. The remaining parameters mix callbacks with type,
     * context and version.
     */
    fun handleFacebookAccessToken(
        accessToken: AccessToken?, isLoginSuccessFunc: (Boolean) -> Unit,
        noEmailFunc: ((() -> Unit), (String) -> Unit) -> Unit,
        type: String, context: Context, isNewUser: (() -> Unit), functionToShowUserMessage: (String) -> Unit, version: String
    )


    /**
     * Three shop-for-business reads put the callback first and the id after it. This one,
     * getShopForBusiness and getShopForBusinessAndListen follow that order, and this form adds
     * currentUid.
     */
    fun getShopForBusinessWithAllShopCustomer(
        function: (DatabaseResponse) -> Unit,
        id: String,
        currentUid: String
    )

    /**
     * Takes no id at all, so which shop it reads is decided inside the implementation.
     */
    fun getSellerForShop(function: (DatabaseResponse) -> Unit)

    fun setUserExpansionName(name: String, shopId: String, businessId: String)

    fun getShopTrendyPalsSortedByAmountSpentByFriends(shopId: String, function: (DatabaseResponse) -> Unit)

    fun updateShopDescription(shopId: String, description: String, functionWhenDone: (() -> Unit))

    fun getEphemeralKey(newValue: String, function: (Boolean) -> Unit)

    fun getShopPurchasesAndListen(function: (DatabaseResponse) -> Unit, documentId: String)

    fun getBusinessResponse(function: (DatabaseResponse) -> Unit)

    fun putReferralGetId(referral: Referral, referralIdFunction: (String) -> Unit)

    fun isCurrentUserHasBusiness(function: (Boolean) -> Unit)

    fun getTimesBoughtInShop(currentShopId: String, functionToPutTimesBought: (Int) -> Unit)

    suspend fun getFeaturedTrendyPals(): ArrayList<FeaturedTrendyPals>

    fun saveSharePhoto(currentPurchaseId: String, filePath: String, function: (String) -> Unit)

    fun updateUserDob(dob: GregorianCalendar, function: (Boolean) -> Unit)

    fun getTransactionHistoryForUser(function: (ArrayList<BalanceHistoryOfUserExpansion>) -> Unit)

    /**
     * setToFalse, setToTrue and checkIfSharedBool share a string key and a Context.
     * checkIfSharedBool also takes the caller's fallback Boolean, so the result for an unset key
     * depends on what the caller passes.
     */
    fun setToFalse(valueToSet: String, ctx: Context)

    fun getShopMostSuccessful(function: (ArrayList<Shop>) -> Unit)

    fun getAllVisibleShops(function: (ArrayList<Shop>) -> Unit)

    fun codeWasEntered(couponCode: String, function: (CouponCodeStatus) -> Unit)

    fun activatePromoCode(promoCode: String, functionForCouponCodeStatus: (CouponCodeStatus) -> Unit)

    fun getReferral(referralId: String, function: (Referral) -> Unit)

    fun getUserFirstName(function: (String) -> Unit)

    fun isUserLoggedIn(function: (Boolean) -> Unit)

    fun isUserLoggedInIdentified(function: (Boolean) -> Unit)

    fun deletePhoto(currentShopId: String, shopPhoto: ShopPhoto, function: (Boolean) -> Unit)

    fun getPhotosForShopAndListen(shopId: String, function: (ArrayList<ShopPhoto>) -> Unit)

    fun isCanUserWithdraw(): Boolean

    fun notifyServerDetailsWereEdit(shopId: String)

    fun getShopPurchasesAndListenForMerchantHomeScreen(function: (DatabaseResponse) -> Unit, documentId: String)

    suspend fun getSuspendedShopPhotoForShopId(shopId: String): String

    fun updateUserPhoto(userPhoto: String, shopId: String, businessId: String, function: () -> Unit)

    fun updateFirebaseInstanceIdTokenMerchantAndVersion(version: String)

    /**
     * Builds a parameter map synchronously. Its HashMap<String, Any> type matches what
     * sendMerchantPayoutDetails and sendUserWithdrawDetails accept, so the map from this method or
     * from getApiParamMapForCreditCardCompanyMerchant can be passed to them.
     */
    fun getApiParamMapForCreditCardCompany(
        currentCountryCode: String, currentCustomerId: String, ipAddress: String
    ): HashMap<String, Any>

    /**
     * The callback carries no data. The caller passes its own mutable map and only learns that the
     * work finished. getCustomerStringsFromServer has the same shape.
     */
    fun getMerchantStringsFromServer(serverStringMap: HashMap<String, String>, function: () -> Unit)

    fun saveUserNumber(userNumber: String)

    fun checkIfSharedBool(valueToCheck: String, valueToCheckDefaultValue: Boolean, ctx: Context): Boolean

    /**
     * Returns LiveData, so observers receive each new list as the value changes instead of one
     * callback. Observation follows the usual LiveData lifecycle rules.
     */
    fun getShopsWithBadgeFromLocalDb(): LiveData<List<ShopWithBadge>>

    /**
     * Overloaded with the two-callback getUserExpantion further down. The two are told apart only
     * by their function parameter types, so lambdas passed here may need explicit types.
     */
    fun getUserExpantion(function: (UserExpansion) -> Unit)

    suspend fun getSuspendedShopsForJalvoNo(documentId: String): ArrayList<Purchase>

    fun getUserExpansionLastPurchase(uid: String, function: (DatabaseResponse) -> Unit)

    fun getShopForBusiness(function: (DatabaseResponse) -> Unit, id: String)

    /**
     * Reports through three callbacks: one for whether a payment method exists, one for a critical
     * error, and a Pair of two Strings. The Pair is positional, so its first and second must be
     * read in the order the implementation fills them.
     */
    fun setCurrentCustomer(
        isTheUserHasPaymentMethodFunc: (Boolean) -> Unit, newValue: String,
        isCriticalErrorFunc: (Boolean) -> Unit, cardBrandAndLastFourDigitsFunc: (Pair<String, String>) -> Unit
    )

    /**
     * Creating an invite id and turning it into a link are separate steps. The id from this
     * callback is the input createShopInviteLink expects, so the second call has to wait for the
     * first result.
     */
    fun createSendMoneyLinkAndGetId(shopInvites: ShopInvites, inviteIdInFunc: (String) -> Unit)

    fun createShopInviteLink(inviteId: String, shopName: String, shopPhoto: String, linkInFunc: (String) -> Unit)

    fun insertAddMoney(amountToAdd: Double)

    fun sendUserResetPasswordEmail(userEmail: String, firebaseResponseFunction: (FirebaseResponse) -> Unit)


    fun shopHasBeenUpdated(currentShopId: String)

    /**
     * The remove calls take no argument, so none of them can target one particular subscription. A
     * caller that started several listening reads of one kind cannot end them one at a time
     * through this interface.
     */
    fun closeAuthListener()

    fun removePurchaseListener()

    fun removeUserExpansionListener()


    fun getAmountToAddWithAnimation(): Double

    fun updateShopTypes(strList: List<String>)

    fun deleteReferredShopsFromLocalDb()

    fun getApiParamMapForCreditCardCompanyMerchant(currentUserExpansionId: String, ipAddress: String): HashMap<String, Any>

    /**
     * Returns the same ShopCache list type that saveShopsToLocalDb accepts, so cached shops can be
     * written and read back without conversion. This read is synchronous, unlike the LiveData
     * badge read.
     */
    fun getCachedShopsFromDb(): ArrayList<ShopCache>

    fun getPurchaseAndListen(purchaseId: String, function: (Purchase) -> Unit)

    /**
     * The callback gets two Ints and a Boolean with no declared names. The argument order is the
     * whole contract between implementation and caller.
     */
    fun getCashBackPercentage(shopId: String, function: (Int, Int, Boolean) -> Unit)

    fun editShopTypes(shopId: String, shopArray: List<String>, function: () -> Unit)

    fun storeShop(shop: Shop)

    fun getUserName(function: (String) -> Unit)

    fun getBusinessResponseAndListen(function: (DatabaseResponse) -> Unit)

    fun getUserExpantion(isUserExpansionExist: (Boolean) -> Unit, userName: (String) -> Unit)

    fun getUserExpantionResponse(function: (DatabaseResponse) -> Unit)

    fun updateShopLocationDescription(shopId: String, currentShopDescription: String, function: (() -> Unit))

    /**
     * Along with the card list, the callback receives a separate String, so both must be handled
     * together in one lambda.
     */
    fun getCreditCardList(customerId: String, function: (ArrayList<CreditCardObj>, String) -> Unit)

    fun shopInviteClicked(inviteId: String, function: (String) -> Unit)

    fun getUserExpantionResponseForId(uid: String, function: (DatabaseResponse) -> Unit)

    fun updateUserName(name: String)

    /**
     * Like createShopInviteLink, the finished link arrives only through the last callback and
     * never as a return value.
     */
    fun createDynamicLink(referralId: String, headline: String, description: String, shopImage: String, linkInFunction: (String) -> Unit)

    fun saveUserPhoto(photo: String, functionAfterComplete: () -> Unit)

    fun getShopForBusinessAndListen(function: (DatabaseResponse) -> Unit, id: String)

    fun removeShopListener()

    fun insertPurchaseAndActivate(purchase: Purchase, function: (String) -> Unit)

    /**
     * Loads from a URL and delivers a Drawable asynchronously. Callers that touch views inside the
     * callback depend on the thread the implementation calls it on.
     */
    fun putImageFileInFunction(url: String, function: (Drawable) -> Unit)

    fun validateEmailPasswordUser(email: String, password: String, function: (ValidateEmailPasswordSingup) -> Unit)

    fun getShopAndListen(shopId: String, function: (Shop) -> Unit)

    fun getCustomerStringsFromServer(serverStringMap: HashMap<String, String>, function: (() -> Unit))

    fun loginToFacebookWithPublish(frag: Fragment, function: (Boolean) -> Unit)

    fun sendLoggedInUserResetPasswordEmail(function: (FirebaseResponse) -> Unit)

    fun getReferredToAndListen(currentShopId: String, function: (ReferredToOfUserExpansion) -> Unit)

    fun getShop(shopId: String, function: (Shop) -> Unit)

    fun getFacebookReferringFriend(
        shopId: String, putFacebookReferringFriendInFunc: (String) -> Unit,
        putPostReachInFunc: (Int) -> Unit
    )

    fun loginWithGoogle(account: GoogleSignInAccount?, version: String, type: String, isLoginSuccessFunc: (Boolean) -> Unit)

    /**
     * The callback comes first here, while loginWithGoogle puts its callback last. Named arguments
     * avoid mixing up the String parameters of similar types.
     */
    fun loginEmailPassword(
        function: (FirebaseLoginResponse) -> Unit, typE_IS_CUSTOMER: String,
        userEmail: String, userPassword: String, version: String
    )

    fun updateShopLocationData(shop: Shop)

    fun makeCardDefault(customerId: String, sourceId: String, function: (FirebaseResponse) -> Unit)


    fun chargeCustomer(purchaseId: String, purchaseStatusFunction: (PurchaseStatus) -> Unit)

    fun listenToAuthChanges(function: () -> Unit)

    fun referralClicked(referralId: String, function: (DeepLinkClickResponse) -> Unit)

    fun setShopName(shopId: String, name: String)

    fun tryToLogin(function: (Boolean) -> Unit, type: String, version: String)

    fun getUserExpansionId(function: (String) -> Unit)

    fun saveShopOpeningHours(
        openingHoursMap: HashMap<String, List<OpenHoursOfShop>>,
        shopId: String,
        function: (FirebaseResponse) -> Unit
    )

    fun setToTrue(valueToSet: String, ctx: Context)

    fun loginToFacebookWithRead(fragment: Fragment)

    fun getShopByName(searchText: String, function: (ArrayList<Shop>) -> Unit)

    fun addMoneyWasRecived()

    fun createCustomer(addCreditCardToUserFunc: () -> Unit)

    /**
     * Two createUserEmailPassword overloads share their first four Strings but then differ. This
     * one has type before the callbacks and a userMessage String callback, and the other takes a
     * Context and an isNewUser callback instead.
     */
    fun createUserEmailPassword(userPhoto: String, userName: String, userEmail: String, password: String, type: String, isUserLoggedIn: (Boolean) -> Unit, userMessage: (String) -> Unit, version: String)

    fun createUserEmailPassword(
        userPhoto: String, userName: String, userEmail: String,
        password: String, isUserLoggedIn: (Boolean) -> Unit, type: String, context: Context,
        isNewUser: (() -> Unit), version: String
    )

    fun validationSmsRecived(code: String, ctx: Context)

    fun wasPurchaseMadeByCurrentUser(purchase: Purchase, function: (Boolean) -> Unit)

    fun saveShopsToLocalDb(shopCaches: ArrayList<ShopCache>)

    fun generateCode(id: String, function: (String) -> Unit)

    /**
     * Takes a Card from the Stripe Android library plus a stripeId. Success is reported as a
     * Boolean and error text through a separate String callback, so both paths need handling.
     */
    fun addCreditCardToUser(
        card: Card, ctx: Context, stripeId: String,
        paymentMethodHasBeenSet: (Boolean) -> Unit, stripeErrorStrFunction: (String) -> Unit
    )

    fun updateFirebaseInstanceIdTokenCustomertAndVersion(version: String)

    fun removeBusinessListener()

    fun listenToSmsCode(listener: SharedPreferences.OnSharedPreferenceChangeListener, ctx: Context)

    fun logOutCustomer(function: () -> Unit)

    fun getUserExpansionLastReward(uid: String, function: (DatabaseResponse) -> Unit)

    fun getUserNeedToEnterFullSsn(): Boolean

    fun setImageAsCover(currentShopId: String, imageUrl: String, functionIsSuccess: (Boolean) -> Unit)

    fun setUserPhone(phone: String, ctx: Context)

    fun addShopPhoto(shopId: String, path: String, functionWhenDone: (() -> Unit))

    /**
     * Both payout senders accept the map built by the getApiParamMap methods.
     * sendUserWithdrawDetails also needs the country code, which comes after its callback.
     */
    fun sendMerchantPayoutDetails(apiParams: HashMap<String, Any>, function: (FormServerResponse) -> Unit)

    fun sendUserWithdrawDetails(apiParams: HashMap<String, Any>, function: (FormServerResponse) -> Unit, currentCountryCode: String)

    fun stopListenToSmsCode(listener: SharedPreferences.OnSharedPreferenceChangeListener, ctx: Context)

    fun getUserExpantionResponseAndListen(function: (DatabaseResponse) -> Unit)

    fun setNotificationAsRead(notificationId: String)

    fun initConfigurationFile()

    fun logOutMerchant(function: () -> Unit)

    /**
     * Takes a String-to-String map, unlike the String-to-Any maps of the payout senders, so a map
     * from getApiParamMapForCreditCardCompany cannot be passed here directly.
     */
    fun addStripeSsn(paramMap: HashMap<String, String>, function: (FormServerResponse) -> Unit)

    fun updatePurchaseDescription(currentPurchaseId: String, purchaseDescription: String, function: () -> Unit)

    /**
     * Each Pair holds a type name and a Boolean. editShopTypes and updateShopTypes take plain
     * String lists, so callers convert by keeping the names.
     */
    fun getShopTypes(function: (ArrayList<Pair<String, Boolean>>) -> Unit)

    /**
     * Latitude and longitude arrive as separate Doubles in that order. Swapping them still
     * compiles, because both have the same type.
     */
    fun getShopCloseToMe(latitude: Double, longitude: Double, function: (ArrayList<Shop>) -> Unit)

    fun initStripeCustomerIfExists()

    /**
     * The SMS request is a single SmsParams object, and the reply is a WebResponseSmsCode
     * delivered through the callback.
     */
    fun sendSmsToServer(smsParams: SmsParams, function: (WebResponseSmsCode) -> Unit)
}
