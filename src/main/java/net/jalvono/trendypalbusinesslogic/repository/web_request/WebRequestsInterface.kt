/*
 * Declares the asynchronous server operations the business logic uses: place lookup, SMS and phone
 * verification, referrals and invites, coupons, Stripe cards, accounts and ID upload, withdrawals
 * and refunds. Most methods return nothing and report their outcome through a Kotlin function
 * parameter, so callers must wait for that callback rather than use a return value. The listener
 * classes in this package turn task completions into some of the model types these callbacks
 * receive, such as WebResponseBoolean, ValidateEmailPasswordSingup and UserMessage.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponCodeStatus
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse
import net.jalvono.trendypalbusinesslogic.model.form.form_server_response.FormServerResponse
import net.jalvono.trendypalbusinesslogic.model.google_business_result.PredictionsItem
import net.jalvono.trendypalbusinesslogic.model.google_opening_hours.PeriodsItem
import net.jalvono.trendypalbusinesslogic.model.phone_number_to_verify.PhoneNumberToVerify
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.referral_click_response.DeepLinkClickResponse
import net.jalvono.trendypalbusinesslogic.model.sms_params.SmsParams
import net.jalvono.trendypalbusinesslogic.model.user_message.UserMessage
import net.jalvono.trendypalbusinesslogic.model.validate_email_password_singup.ValidateEmailPasswordSingup
import net.jalvono.trendypalbusinesslogic.model.web_response.WebResponseBoolean
import net.jalvono.trendypalbusinesslogic.model.web_response.WebResponseSmsCode

interface WebRequestsInterface {
    fun getGooglePlaceResults(shopName: String, function: ((List<PredictionsItem>) -> Unit))
    fun getGoogleOpeningHours(id: String, function: ((List<PeriodsItem>) -> Unit))
    /**
     * The callback receives two Int values and a Boolean without names, so their meaning is set by
     * the implementation.
     */
    fun getCashBackPercentage(shopId: String, uid: String, responseInFunction: (Int, Int, Boolean) -> Unit)
    fun sendSmsToServer(smsParams: SmsParams, function: ((WebResponseSmsCode) -> Unit))
    fun referralClicked(referralId: String, uid: String, isNewUser: Boolean, function: ((DeepLinkClickResponse) -> Unit))
    /**
     * Here the callback comes before uid, so a trailing lambda cannot supply it and positional
     * calls must follow this order.
     */
    fun getPurchasesUserCanShare(function: (ArrayList<Purchase>) -> Unit, uid: String)
    fun shopInviteClicked(inviteId: String, uid: String, function: ((String) -> Unit))
    fun verifyPhoneNumber(phoneNumberToVerify: PhoneNumberToVerify, function: ((WebResponseBoolean) -> Unit))
    fun addStripeSsn(paramMap: HashMap<String, String>, function: (FormServerResponse) -> Unit)
    /**
     * functionName comes after the callback and is passed separately from apiParams.
     */
    fun sendUserWithdrawDetails(apiParams: HashMap<String, Any>, function: ((FormServerResponse) -> Unit), functionName: String)
    fun validateEmailPasswordUser(email: String, password: String, function: ((ValidateEmailPasswordSingup) -> Unit))
    /**
     * No callback is taken, so the caller gets no completion or failure signal.
     */
    fun anonymousToExistingUser(anonymousId: String, existingUserId: String)
    /**
     * As with getPurchasesUserCanShare, the callback precedes uid, and its result is a map of
     * string-keyed string maps.
     */
    fun getRelevantShops(function: (HashMap<String, HashMap<String, String>>) -> Unit, uid: String)
    fun generateCode(id: String, function: ((String) -> Unit))
    /**
     * Takes two separate callbacks, one receiving a String and one an Int, and either may fire
     * depending on the implementation.
     */
    fun putReferringFriendInFunc(userFacebookId: String, facebookToken: String, shopId: String,
                                 updateRefferingFriend: (String) -> Unit, putPostReachInFunc: (Int) -> Unit)

    /**
     * Fire-and-forget like anonymousToExistingUser, with no result delivered.
     */
    fun notifyServerDetailsWereEdit(shopId: String)
    fun makeCardDefault(customerId: String, sourceId: String,  function: ((FirebaseResponse) -> Unit))
    fun deleteStripeCard(customerId: String, sourceId: String, function: ((FirebaseResponse) -> Unit))
    fun codeWasEntered(couponCode: String, uid: String, function: ((CouponCodeStatus) -> Unit))
    fun activatePromoCode(promoCode: String, uid: String, functionForCouponCodeStatus: ((CouponCodeStatus) -> Unit))
    fun withdrawMoney(id: String, function: ((UserMessage) -> Unit))
    /**
     * The callback's parameter is named customerId, so callers can refer to it by that name in a
     * lambda.
     */
    fun createCustomer(uid: String, stripeEphemeralKey: (customerId: String) -> Unit)
    fun refundPurchase(purchase: Purchase, functionIsRefundSuccess: ((Boolean) -> Unit))
    fun fillStripeConnectedAccount(apiParams: HashMap<String, Any>, function: ((FormServerResponse) -> Unit))
    /**
     * Takes two callbacks, one with no arguments and one receiving a String.
     */
    fun uploadIdToStripe(
        imageLocation: String,
        currentBusinessId: String,
        functionToExitUploadIdScreen: () -> Unit,
        functionShowMessageToUser: (String) -> Unit
    )
}
