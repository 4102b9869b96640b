/*
 * Sends the app's server requests and returns their results through callbacks. Most public methods
 * put their arguments into a HashMap under fixed key names and pass it to a private helper. The
 * helper calls a Firebase callable function by name through the shared mFunctions instance and
 * reshapes the raw result with a continueWith continuation. A completion listener that wraps the
 * caller's function then receives that result, so data arrives asynchronously and no public method
 * returns a value. The two Google Places lookups build a Retrofit client over RetrofitInterface
 * instead and enqueue a call with a callback object.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponCodeStatus
import net.jalvono.trendypalbusinesslogic.model.firebase_function_sendable_obj.FirebaseFunctionSendableObj
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse
import net.jalvono.trendypalbusinesslogic.model.form.form_server_response.FormServerResponse
import net.jalvono.trendypalbusinesslogic.model.google_business_result.GooglePlaceResult
import net.jalvono.trendypalbusinesslogic.model.google_business_result.PredictionsItem
import net.jalvono.trendypalbusinesslogic.model.google_opening_hours.GoogleOpeningHours
import net.jalvono.trendypalbusinesslogic.model.google_opening_hours.PeriodsItem
import net.jalvono.trendypalbusinesslogic.model.phone_number_to_verify.PhoneNumberToVerify
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.referral_click_response.DeepLinkClickResponse
import net.jalvono.trendypalbusinesslogic.model.sms_params.SmsParams
import net.jalvono.trendypalbusinesslogic.model.user_message.UserMessage
import net.jalvono.trendypalbusinesslogic.model.validate_email_password_singup.ValidateEmailPasswordSingup
import net.jalvono.trendypalbusinesslogic.model.web_response.WebResponseBoolean
import net.jalvono.trendypalbusinesslogic.model.web_response.WebResponseSmsCode
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Keeps no state besides mFunctions, so each public call starts its own request; calling a method
 * twice sends two requests.
 */
class WebRequests : WebRequestsInterface {
    /**
     * The invite id and the user id go to the shopInviteClicked callable, and
     * ShopInviteClickedCompleteListener later hands a String to function.
     */
    override fun shopInviteClicked(inviteId: String, uid: String, function: (String) -> Unit) {

        val map = HashMap<String, String>()

        map["invite_id"] = inviteId
        map["invited_user_id"] = uid

        shopInviteFunc(map, "shopInviteClicked")
            .addOnCompleteListener(ShopInviteClickedCompleteListener(function))
    }

    /**
     * Nothing reaches the caller here: the listener is passed without arguments, so the outcome of
     * editMerchant stays inside it.
     */
    override fun notifyServerDetailsWereEdit(shopId: String) {
        val map = HashMap<String, String>()

        map["shop_id"] = shopId

        editMerchantFunc(map, "editMerchant")
            .addOnCompleteListener(NotifyServerDetailsWereEditCompleteListener)
    }

    /**
     * Only purchase.id is sent; the listener reports success or failure of the refund as a
     * Boolean.
     */
    override fun refundPurchase(purchase: Purchase, functionIsRefundSuccess: (Boolean) -> Unit) {
        val map = HashMap<String, String>()

        map["purchase_id"] = purchase.id

        refundPurchaseFunc(map, "refundPurchase")
            .addOnCompleteListener(RefundPurchaseCompleteListener(functionIsRefundSuccess))
    }

    /**
     * existingUserId is sent under the key existing_user_expansion_id, and no callback is taken,
     * so the caller cannot wait for the merge.
     */
    override fun anonymousToExistingUser(anonymousId: String, existingUserId: String) {
        val map = HashMap<String, String>()

        map["anonymous_id"] = anonymousId
        map["existing_user_expansion_id"] = existingUserId

        anonymousToExistingUserFunc(map, "anonymousToExistingUser")
            .addOnCompleteListener(AnonymousToExistingUserListener)
    }

    /**
     * The callback comes before uid here, unlike most methods. The continuation yields a list of
     * string maps, and the listener must turn it into the ArrayList<Purchase> that function
     * receives.
     */
    override fun getPurchasesUserCanShare(function: (ArrayList<Purchase>) -> Unit, uid: String) {
        val map = HashMap<String, String>()

        map["user_expansion_id"] = uid

        shareAndEarnFunc(map, "shareAndEarn")
            .addOnCompleteListener(GetPurchasesUserCanShareListener(function))
    }

    override fun getRelevantShops(
        function: (HashMap<String, HashMap<String, String>>) -> Unit,
        uid: String
    ) {
        // The map is typed Any only to match the getRelevantShopsFunc parameter; it holds one
        // string.
        val map = HashMap<String, Any>()

        map["user_expansion_id"] = uid

        getRelevantShopsFunc(map, "getRelevantShops")
            .addOnCompleteListener(GetRelevantShopsListener(function))
    }

    /**
     * The payload mixes strings with the Boolean new_user flag, which is why this map is
     * HashMap<String, Any>.
     */
    override fun referralClicked(referralId: String, uid: String, isNewUser: Boolean, function: (DeepLinkClickResponse) -> Unit) {
        val map = HashMap<String, Any>()

        map["referred_user_id"] = uid
        map["referral_id"] = referralId
        map["new_user"] = isNewUser

        referralClickedFunc(map, "referralClicked")
            .addOnCompleteListener(ReferralClickedCompleteListener(function))
    }

    /**
     * The user id goes to createCustomer, and the listener hands one String from the result to
     * stripeEphemeralKey.
     */
    override fun createCustomer(uid: String, stripeEphemeralKey: (String) -> Unit) {
        val map = HashMap<String, String>()

        map["user_expansion_id"] = uid

        createCustomerFunc(map, "createCustomer")
            .addOnCompleteListener(CreateCustomerListener(stripeEphemeralKey))
    }

    /**
     * The caller's map is sent unchanged, so the caller must supply every key the server expects;
     * the callable name is fixed inside the helper.
     */
    override fun fillStripeConnectedAccount(apiParams: HashMap<String, Any>, function: (FormServerResponse) -> Unit){
        fillStripeConnectedAccountFunc(apiParams)
            .addOnCompleteListener(FillStripeConnectedAccountListener(function))
    }

    /**
     * The caller picks the callable name, so this one listener handles the response of whichever
     * function is named.
     */
    override fun sendUserWithdrawDetails(apiParams: HashMap<String, Any>, function: (FormServerResponse) -> Unit, functionName: String) {
        sendUserWithdrawDetailsFunc(apiParams, functionName)
            .addOnCompleteListener(SendUserWithdrawDetailsCompleteListener(function))
    }

    /**
     * The id is sent as user_expansion_id to the customerPayout callable, and the listener
     * delivers a UserMessage.
     */
    override fun withdrawMoney(id: String, function: (UserMessage) -> Unit) {
        activateWithdrawMoney(id)
            .addOnCompleteListener(WithdrawMoneyListener(function))
    }

    /**
     * codeWasEntered and activatePromoCode share this helper, and only the callable name differs
     * between them, codeEntered or promotionEntered.
     */
    private fun enterPromoCodeFunc(apiParams: HashMap<String, String>, functionName: String): Task<HashMap<String, Any>> {
        return mFunctions
            .getHttpsCallable(functionName)
            .call(apiParams)
            .continueWith(EnterPromoCodeFuncContinuation)
    }

    /**
     * Unlike most helpers, this one maps the result to a map of strings for the upload listener.
     */
    private fun uploadIdToStripeFunc(apiParams: HashMap<String, String>, functionName: String) : Task<HashMap<String,String>>{
        return mFunctions
            .getHttpsCallable(functionName)
            .call(apiParams)
            .continueWith(UploadIdToStripeResultMapper)
    }

    private fun shopInviteFunc(apiParams: HashMap<String, String>, functionName: String): Task<HashMap<String, Any>>{
        return mFunctions
            .getHttpsCallable(functionName)
            .call(apiParams)
            .continueWith(ShopInviteContinuation)
    }

    /**
     * Both endpoints use the relative path json, so the base URL of the Retrofit instance alone
     * decides which Places API is reached.
     */
    interface RetrofitInterface {
        /**
         * Against the details base URL, placeid=abc resolves to
         * .../place/details/json?placeid=abc&key=...&fields=opening_hours.
         */
        @GET("json")
        fun getGoogleHoursResult(
            @Query("placeid") placeid: String,
            @Query("key") key: String,
            @Query("fields") fields: String
        ): Call<GoogleOpeningHours>

        /**
         * Against the autocomplete base URL, this becomes .../place/autocomplete/json with input,
         * key, fields, components and types as query parameters.
         */
        @GET("json")
        fun getGooglePlaceResult(
            @Query("input") input: String,
            @Query("key") key: String,
            @Query("fields") fields: String,
            @Query("components") components: String,
            @Query("types") types: String
        ): Call<GooglePlaceResult>
    }

    /**
     * Created once per WebRequests instance from the default FirebaseFunctions app and shared by
     * every callable helper in this class.
     */
    private val mFunctions : FirebaseFunctions = FirebaseFunctions.getInstance()

    /**
     * Uses the sendable-object overload, so phoneNumberToVerify supplies both the payload and the
     * callable name.
     */
    override fun verifyPhoneNumber(
        phoneNumberToVerify: PhoneNumberToVerify,
        function: (WebResponseBoolean) -> Unit
    ) {
        genericFunction(phoneNumberToVerify)
            .addOnCompleteListener(VerifyPhoneNumberListener(function))
    }

    /**
     * This overload sends through generateCodeFunc, so its result passes the GenerateCodeFunc
     * continuation, not GenericFunction as in the map overload below.
     */
    private fun genericFunction(firebaseFunctionSendableObj: FirebaseFunctionSendableObj): Task<HashMap<String, Any>> {
        return generateCodeFunc(
            firebaseFunctionSendableObj.toSendableMap(),
            firebaseFunctionSendableObj.functionName()
        )
    }

    /**
     * The email and password go to validateEmailAlreadyExists through the map overload, and the
     * listener builds a ValidateEmailPasswordSingup from the untyped result.
     */
    override fun validateEmailPasswordUser(
        email: String,
        password: String,
        function: (ValidateEmailPasswordSingup) -> Unit
    ) {
        val map = HashMap<String, String>()
        map["email"] = email
        map["password"] = password

        genericFunction(map, "validateEmailAlreadyExists")
            .addOnCompleteListener(ValidateEmailPasswordUserListener(function))
    }

    /**
     * customerId is sent as stripe_id and sourceId as token. makeCardDefault sends the same
     * payload, and only the callable name differs.
     */
    override fun deleteStripeCard(customerId: String, sourceId: String, function: (FirebaseResponse) -> Unit) {
        val map = HashMap<String, String>()

        map["stripe_id"] = customerId
        map["token"] = sourceId

        stripeFunc(map, "deleteCustomerPayment")
            .addOnCompleteListener(DeleteStripeCardListener(function))
    }

    /**
     * The map overload returns Task<Any>. validateEmailPasswordUser and addStripeSsn use it, and
     * each listener interprets the untyped result itself.
     */
    private fun genericFunction(apiParams : HashMap<String, String>, functionName : String) : Task<Any> {
            return mFunctions
                .getHttpsCallable(functionName)
                .call(apiParams)
                .continueWith(GenericFunction)
    }

    /**
     * deleteStripeCard and makeCardDefault share this helper, so a change to StripeContinuation
     * affects both.
     */
    private fun stripeFunc(apiParams: HashMap<String, String>, functionName: String): Task<Any> {
        return mFunctions
            .getHttpsCallable(functionName)
            .call(apiParams)
            .continueWith(StripeContinuation)
    }

    /**
     * paramMap is forwarded unchanged to addStripeSSN, so the caller owns the key names.
     */
    override fun addStripeSsn(paramMap: HashMap<String, String>, function: (FormServerResponse) -> Unit) {
        genericFunction(paramMap, "addStripeSSN")
            .addOnCompleteListener(AddStripeSsnListener(function))
    }

    override fun makeCardDefault(customerId: String, sourceId: String, function: (FirebaseResponse) -> Unit) {
        val map = HashMap<String, String>()

        map["stripe_id"] = customerId
        map["token"] = sourceId

        stripeFunc(map, "changeDefaultPayment")
            .addOnCompleteListener(MakeCardDefaultCompleteListener(function))
    }

    /**
     * The purchase id goes to generateCode, and the listener passes one String from the result to
     * function.
     */
    override fun generateCode(id: String, function: (String) -> Unit) {
            val map = HashMap<String, String>()

            map["purchase_id"] = id

            generateCodeFunc(map, "generateCode")
                .addOnCompleteListener(GenerateCodeListener(function))
    }

    /**
     * Asks the server to calculate the cash back of the given shop for the given user
     * and passes the two numbers and the flag of the response to [responseInFunction].
     */
    override fun getCashBackPercentage(shopId: String, uid: String, responseInFunction: (Int, Int, Boolean) -> Unit) {
        // The map carries the shop id and the user id that calculateCashBack needs to work out the
        // figures the listener unpacks.
        val map = HashMap<String, String>()
        map["shop_id"] = shopId
        map["user_expansion_id"] = uid

        calculateCashBackFunc(map, "calculateCashBack")
            .addOnCompleteListener(GetCashBackPercentageListener(responseInFunction))
    }

    /**
     * A new Retrofit client is built on every call. fields is limited to opening_hours, and the
     * callback extracts the periods list for function.
     */
    override fun getGoogleOpeningHours(id: String, function: (List<PeriodsItem>) -> Unit) {
        // The base URL ends with a slash because Retrofit requires that, and the relative path
        // json is resolved under details/.
        val retrofitInterface = Retrofit.Builder()
            .baseUrl("https://maps.googleapis.com/maps/api/place/details/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RetrofitInterface::class.java)

        retrofitInterface
            .getGoogleHoursResult(id, "YOUR_GOOGLE_API_KEY", "opening_hours")
            .enqueue(GetGoogleOpeningHoursCallback(function))
    }

    /**
     * shopName is sent as the autocomplete input, with results limited to establishments in
     * country:us.
     */
    override fun getGooglePlaceResults(shopName: String, function: (List<PredictionsItem>) -> Unit) {
        val retrofitInterface = Retrofit.Builder()
            .baseUrl("https://maps.googleapis.com/maps/api/place/autocomplete/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RetrofitInterface::class.java)

        // The fields value is a single comma-separated string sent as one query parameter.
        retrofitInterface.getGooglePlaceResult(
            shopName,
            "YOUR_GOOGLE_API_KEY",
            "formatted_address,name,placeId", "country:us", "establishment"
        )
            .enqueue(GetGooglePlaceResultsCallback(function))
    }

    /**
     * The coupon code goes to codeEntered, and the listener reports a CouponCodeStatus.
     */
    override fun codeWasEntered(
        couponCode: String,
        uid: String,
        function: (CouponCodeStatus) -> Unit
    ) {
        val map = HashMap<String, String>()

        map["user_expansion_id"] = uid
        map["code"] = couponCode

        enterPromoCodeFunc(map, "codeEntered")
            .addOnCompleteListener(CodeWasEnteredListener(function))
    }

    /**
     * The payload is the same as in codeWasEntered, but the callable is promotionEntered, which
     * has its own listener.
     */
    override fun activatePromoCode(
        promoCode: String,
        uid: String,
        functionForCouponCodeStatus: (CouponCodeStatus) -> Unit
    ) {
        val map = HashMap<String, String>()

        map["user_expansion_id"] = uid
        map["code"] = promoCode

        enterPromoCodeFunc(map, "promotionEntered")
            .addOnCompleteListener(ActivatePromoCodeListener(functionForCouponCodeStatus))
    }

    override fun uploadIdToStripe(
        imageLocation: String,
        currentBusinessId: String,
        functionToExitUploadIdScreen: () -> Unit,
        functionShowMessageToUser: (String) -> Unit
    ) {
        // The screen is left right away; the result is shown later as a message
        functionToExitUploadIdScreen.invoke()

        // The business id and the caller's photo location string are sent as given; the message
        // the listener later shows comes from the server result.
        val map = HashMap<String, String>()

        map["business_id"] = currentBusinessId
        map["photo_location"] = imageLocation

        uploadIdToStripeFunc(map, "uploadIdentityCard")
            .addOnCompleteListener(UploadIdToStripeCompleteListener(functionShowMessageToUser))
    }

    /**
     * The listener receives two callbacks, one for the referring friend as a String and one for
     * the post reach as an Int, both filled from a single response.
     */
    override fun putReferringFriendInFunc(
        userFacebookId: String,
        facebookToken: String,
        shopId: String,
        updateRefferingFriend: (String) -> Unit,
        putPostReachInFunc: (Int) -> Unit

    ) {
        getReferringFriend(userFacebookId, facebookToken, shopId)
            .addOnCompleteListener(
                PutReferringFriendCompleteListener(
                    updateRefferingFriend,
                    putPostReachInFunc
                )
            )
    }

    /**
     * The callable name is fixed here. The Facebook user id, access token and shop id are all
     * sent, so each must be present for the server lookup.
     */
    private fun getReferringFriend(
        userFacebookId: String,
        facebookToken: String,
        shopId: String
    ): Task<HashMap<String, Any>> {
        val map = HashMap<String, String>()

        map["customer_facebook_id"] = userFacebookId
        map["access_token"] = facebookToken
        map["shop_id"] = shopId

        return mFunctions
            .getHttpsCallable("getFacebookReferringFriend")
            .call(map)
            .continueWith(GetReferringFriendFunc)
    }

    /**
     * The continuation keeps the result as a map, and GetCashBackPercentageListener pulls the two
     * Ints and the Boolean from it.
     */
    private fun calculateCashBackFunc(
        apiParams: HashMap<String, String>,
        functionName: String
    ): Task<HashMap<String, Any>> {
        return mFunctions
            .getHttpsCallable(functionName)
            .call(apiParams)
            .continueWith(CalculateCashBackFuncContinuation)
    }

    /**
     * generateCode uses this helper, and so does the sendable-object genericFunction, which means
     * verifyPhoneNumber and sendSmsToServer share its continuation.
     */
    private fun generateCodeFunc(
        apiParams: HashMap<String, String>,
        functionName: String
    ): Task<HashMap<String, Any>> {
        return mFunctions
            .getHttpsCallable(functionName)
            .call(apiParams)
            .continueWith(GenerateCodeFunc)
    }

    /**
     * The result is left untyped because notifyServerDetailsWereEdit passes nothing back to its
     * caller.
     */
    private fun editMerchantFunc(apiParams: HashMap<String, String>, functionName: String): Task<Any> {
        return mFunctions
            .getHttpsCallable(functionName)
            .call(apiParams)
            .continueWith(EditMerchantFuncContinuation)
    }

    /**
     * RefundPurchaseContinuation's untyped result is all that RefundPurchaseCompleteListener has
     * to decide the Boolean.
     */
    private fun refundPurchaseFunc(apiParams: HashMap<String, String>, functionName: String): Task<Any> {
        return mFunctions
            .getHttpsCallable(functionName)
            .call(apiParams)
            .continueWith(RefundPurchaseContinuation)
    }

    /**
     * The untyped result is consumed only by AnonymousToExistingUserListener.
     */
    private fun anonymousToExistingUserFunc(apiParams: HashMap<String, String>, functionName: String): Task<Any> {
        return mFunctions
            .getHttpsCallable(functionName)
            .call(apiParams)
            .continueWith(AnonymousToExistingUserFuncContinuation)
    }

    /**
     * The continuation yields a list of string maps, one per entry, which the share listener
     * converts.
     */
    private fun shareAndEarnFunc(apiParams: HashMap<String, String>, functionName: String): Task<ArrayList<HashMap<String, String>>> {
        return mFunctions
            .getHttpsCallable(functionName)
            .call(apiParams)
            .continueWith(ShareAndEarnContinuation)
    }

    /**
     * The continuation yields a map keyed by string whose values are string maps, the shape the
     * getRelevantShops callback receives.
     */
    private fun getRelevantShopsFunc(apiParams: HashMap<String, Any>, functionName: String): Task<HashMap<String, HashMap<String, String>>> {
        return mFunctions
            .getHttpsCallable(functionName)
            .call(apiParams)
            .continueWith(GetRelevantShopsFunc)
    }

    /**
     * The continuation keeps a map, from which the listener builds a DeepLinkClickResponse.
     */
    private fun referralClickedFunc(apiParams: HashMap<String, Any>, functionName: String): Task<HashMap<String, Any>> {
        return mFunctions
            .getHttpsCallable(functionName)
            .call(apiParams)
            .continueWith(ReferralClickedContinuation)
    }

    /**
     * The payload holds only the user id under user_expansion_id.
     */
    private fun activateWithdrawMoney(id: String): Task<HashMap<String, Any>> {
        val map = HashMap<String, String>()

        map["user_expansion_id"] = id

        return mFunctions
            .getHttpsCallable("customerPayout")
            .call(map)
            .continueWith(ActivateWithdrawMoneyContinuation)
    }

    private fun createCustomerFunc(apiParams: HashMap<String, String>, functionName: String) : Task<HashMap<String, Any>>{
        return mFunctions
            .getHttpsCallable(functionName)
            .call(apiParams)
            .continueWith(CreateCustomerFuncContinuation)
    }

    /**
     * Unlike sendUserWithdrawDetailsFunc, this helper fixes the callable name instead of taking it
     * from the caller.
     */
    private fun fillStripeConnectedAccountFunc(apiParams: HashMap<String, Any>): Task<HashMap<String, Any>>{
        return mFunctions
            .getHttpsCallable("fillStripeConnectedAccount")
            .call(apiParams)
            .continueWith(FillStripeConnectedAccountFunc)
    }

    private fun sendUserWithdrawDetailsFunc(apiParams: HashMap<String, Any>, functionName: String): Task<HashMap<String, Any>> {
        return mFunctions
            .getHttpsCallable(functionName)
            .call(apiParams)
            .continueWith(SendUserWithdrawDetailsContinuation)
    }

    /**
     * Uses the sendable-object overload, so smsParams chooses the callable and payload, and the
     * result passes through GenerateCodeFunc.
     */
    override fun sendSmsToServer(smsParams: SmsParams, function: (WebResponseSmsCode) -> Unit) {
        genericFunction(smsParams)
            .addOnCompleteListener(SendSmsToServerCompleteListener(function))
    }
}
