/*
 * Runs payment work against Stripe for one customer: charging a purchase, adding a card, fetching
 * ephemeral keys and reading the saved cards, either through Firebase callable functions or
 * through the Stripe Android CustomerSession. Each callable helper builds a string map of
 * arguments, calls a named function and casts the returned data. The public methods attach
 * completion listeners and report results through the Kotlin lambdas that callers pass in. The
 * Stripe publishable key and API version are read from Firebase Remote Config on every call. The
 * methods that read the customer first initialise the CustomerSession singleton with a
 * StripeEphemeralKeyCreator and then retrieve the current customer from that same singleton.
 */
package net.jalvono.trendypalbusinesslogic.repository.stripe

import android.content.Context
import android.util.Log
import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.stripe.android.CustomerSession
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.StripeError
import com.stripe.android.TokenCallback
import com.stripe.android.model.Card
import com.stripe.android.model.Customer
import com.stripe.android.model.CustomerSource
import com.stripe.android.model.SourceCardData
import com.stripe.android.model.Token
import net.jalvono.trendypalbusinesslogic.model.credit_card_obj.CreditCardObj
import net.jalvono.trendypalbusinesslogic.model.purchase_status.PurchaseFailed

class StripeUtils : StripeInterface {

    /**
     * One Functions client shared by every callable helper here; the !! turns a null instance into
     * a NullPointerException when the object is built.
     */
    private val mFunctions: FirebaseFunctions = FirebaseFunctions.getInstance()!!

    override fun chargeCustomer(
        purchaseId: String, activateFail: (PurchaseFailed) -> Unit
    ) {
        // A Functions error is reported through activateFail; the success payload is not read.
        addChargeCustomer(purchaseId)
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    val e = task.exception
                    // Every failure is logged to Crashlytics, but only a
                    // FirebaseFunctionsException reaches activateFail; any other exception is
                    // logged and no callback fires.
                    Crashlytics.logException(e)
                    if (e is FirebaseFunctionsException) {
                        // The PurchaseFailed carries true and the exception's localized message,
                        // or "Purchase was declined" when that message is null.
                        activateFail(PurchaseFailed(true, e.localizedMessage ?: "Purchase was declined"))
                    }
                }
            }
    }

    private fun completeCharge(purchaseId: String) {
        // Sends the completeCharge call for purchaseId; the listener does nothing with the
        // outcome, so callers get no signal.
        completeChargeFunc(purchaseId).addOnCompleteListener { task ->

        }
    }

    private fun completeChargeFunc(
        purchaseId: String
    ): Task<Any> {

        val data = HashMap<String, String>()

        data["purchase_id"] = purchaseId

        // Sends {"purchase_id": purchaseId}; reading task.result in the continuation rethrows the
        // call's failure, so the returned Task fails whenever the call fails.
        return mFunctions.getHttpsCallable("completeCharge")
            .call(data)
            .continueWith { task ->

                task.result!!.data as Any
            }
    }


    override fun addCreditCardToUser(
        card: Card,
        ctx: Context,
        customerId: String,
        paymentMethodHasBeenSet: (Boolean) -> Unit,
        stripeErrorStrFunction: (String) -> Unit
    ) {

        // The client is built on each call with the publishable key read from Remote Config at
        // that moment.
        val stripe = Stripe(
            ctx,
            FirebaseRemoteConfig.getInstance().getString("stripe_publishable_key")
        )

        // Tokenises the card, then hands the token to addPaymentToClient to attach it to
        // customerId on the server; paymentMethodHasBeenSet gets true only when that callable
        // succeeds.
        stripe.createToken(
            card,
            object : TokenCallback {
                override fun onSuccess(token: Token?) {

                    addPaymentToClient(token, customerId)
                        .addOnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                val e = task.exception
                                Crashlytics.logException(e)
                                if (e is FirebaseFunctionsException) {
                                    try {
                                        val code: FirebaseFunctionsException.Code = e.code
                                        try {
                                            // The "message" entry of the error details goes to
                                            // stripeErrorStrFunction, or an empty string if it is
                                            // missing; if details is null or not a map the cast
                                            // throws and the generic text below is sent instead.
                                            val details = e.details as HashMap<String, String>
                                            stripeErrorStrFunction.invoke(
                                                details["message"] ?: ""
                                            )
                                        } catch (ex: Exception) {
                                            stripeErrorStrFunction.invoke(
                                                "Error while trying to add credit card"
                                            )
                                        }
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }

                                // Runs after any error text is reported, so a Functions failure
                                // delivers the message first and then false.
                                paymentMethodHasBeenSet.invoke(false)

                            } else {
                                paymentMethodHasBeenSet.invoke(true)
                            }
                        }
                }

                override fun onError(error: Exception) {
                    // A tokenisation error gives only false; stripeErrorStrFunction is not called
                    // on this path.
                    paymentMethodHasBeenSet.invoke(false)
                }
            }
        )


    }

    override fun getEphemeralKey(customerId: String, gotKey: (Boolean) -> Unit) {

        val apiVersion =
            FirebaseRemoteConfig.getInstance().getString(
                "stripe_api_version"
            )

        // Uses the two-argument overload below with the API version from Remote Config; only
        // success or failure is passed on, not the key data.
        getEphemeralKey(apiVersion, customerId)
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Crashlytics.logException(task.exception)
                }
                // true once the key has been created, false on any failure.
                gotKey.invoke(task.isSuccessful)
            }
    }

    fun addPaymentToClient(
        token: Token?, customerId: String
    ): Task<HashMap<String, String>> {
        // Arguments to the callable function: the Stripe customer id and the Stripe Token ID.
        val data = HashMap<String, String>()
        data["stripe_id"] = customerId
        // token!! throws inside onSuccess when Stripe delivers a null token, so that error never
        // reaches the returned Task or its listener.
        data["token"] = token!!.id
        return mFunctions
            .getHttpsCallable("addCustomerPayment")
            .call(data)
            .continueWith { task ->
                task.result!!.data as HashMap<String, String>
            }
    }

    fun getEphemeralKey(
        apiVersion: String,
        customerId: String
    ): Task<HashMap<String, String>> {
        // Arguments to the callable function: the Stripe API version and the Stripe customer id.
        val data = HashMap<String, String>()
        data["api_version"] = apiVersion
        data["stripe_id"] = customerId

        // The result is the callable's data cast to a string map; a failed call or a result that
        // is not a map makes the returned Task fail.
        return mFunctions
            .getHttpsCallable("getStripeEphemeralKey")
            .call(data)
            .continueWith { task ->
                (task.result!!.data as HashMap<String, String>)

            }
    }

    override fun initializeCustomer(
        isUserHasPaymentMethod: (Boolean) -> Unit,
        customerId: String,
        errorAccoured: (Boolean) -> Unit,
        cardBrandAndLastFourDigitsFunc: (Pair<String, String>) -> Unit
    ) {
        CustomerSession.initCustomerSession(
            StripeEphemeralKeyCreator(
                customerId,
                object : StripeEphemeralKeyCreator.ProgressListener {
                    override fun onStringResponse(string: String) {
                        // A response starting with "Error: " marks failure from the key creator;
                        // any other response loads the publishable key into PaymentConfiguration.
                        if (string.startsWith("Error: ")) {
                            errorAccoured.invoke(true)
                        } else {
                            Log.d("AAAcustomer", " init customerSession was success  ")
                            PaymentConfiguration.init(
                                FirebaseRemoteConfig.getInstance().getString(
                                    "stripe_publishable_key"
                                )
                            )
                        }

                    }
                })
        )

        // Retrieval is requested right after init on the same singleton, without waiting for the
        // key creator's response.
        CustomerSession.getInstance().retrieveCurrentCustomer(object : CustomerSession.CustomerRetrievalListener {
            override fun onCustomerRetrieved(customer: Customer) {
                Log.d("AAAcustomer", " onCustomerRetrieved was called ")
                // Reports whether there is at least one source; brand and last four digits are
                // reported only in that case.
                isUserHasPaymentMethod.invoke(customer.sources.isNotEmpty())
                if (customer.sources.isNotEmpty()) {
                    try {
                        // first throws NoSuchElementException when no source id equals
                        // defaultSource, for example when no default is set; the catch then
                        // reports ("", "").
                        val customerSource =
                            customer.sources.first { it.id == customer.defaultSource }

                        // A Card source gives brand and last4 directly; otherwise a Source whose
                        // type model is SourceCardData supplies them, and a non-card type model
                        // fails the cast and goes to the catch.
                        if (customerSource.asCard() != null) {
                            val cardData = customerSource.asCard()!!

                            cardBrandAndLastFourDigitsFunc.invoke(
                                Pair(cardData.brand, cardData.last4)
                            )
                        } else if (customerSource is CustomerSource) {
                            val cardData = customerSource.asSource()!!.sourceTypeModel as SourceCardData

                            cardBrandAndLastFourDigitsFunc.invoke(
                                Pair(cardData.brand!!, cardData.last4!!)
                            )
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        e.printStackTrace()
                        cardBrandAndLastFourDigitsFunc.invoke(Pair("", ""))
                    }
                }

            }

            override fun onError(httpCode: Int, errorMessage: String?, stripeError: StripeError?) {
                // Any retrieval error only sets errorAccoured to true; no payment-method result is
                // sent.
                errorAccoured.invoke(true)
            }
        })
    }

    override fun getCreditCardListForCustomer(
        customerId: String,
        function: (ArrayList<CreditCardObj>, defaultCardId: String) -> Unit
    ) {
        CustomerSession.initCustomerSession(
            StripeEphemeralKeyCreator(
                customerId,
                object : StripeEphemeralKeyCreator.ProgressListener {
                    override fun onStringResponse(string: String) {
                        // Unlike initializeCustomer, an "Error: " response is dropped here; the
                        // caller learns of failure only through onError below.
                        if (!string.startsWith("Error: ")) {
                            Log.d("AAAcustomer", " init customerSession was success  ")
                            PaymentConfiguration.init(
                                FirebaseRemoteConfig.getInstance().getString(
                                    "stripe_publishable_key"
                                )
                            )
                        }

                    }
                })
        )

        CustomerSession.getInstance().retrieveCurrentCustomer(object : CustomerSession.CustomerRetrievalListener {
            override fun onCustomerRetrieved(customer: Customer) {
                Log.d("AAAcustomer", " onCustomerRetrieved was called ")

                val list = arrayListOf<CreditCardObj>()
                var defaultCardId = ""

                // Each source is converted on its own; one that throws is logged and skipped while
                // the rest are still added.
                customer.sources.forEach { customerSource ->
                    try {
                        val isDefault = (customerSource.id == customer.defaultSource)

                        // Set before the conversion, so the default id is kept even if converting
                        // that same source then throws.
                        if (isDefault)
                            // This holds the default source serialized as JSON text, not its bare
                            // id: the screen hands it back as the selected payment.
                            defaultCardId = customerSource.toJson().toString()

                        if (customerSource.asCard() != null) {
                            val cardData = customerSource.asCard()!!

                            list.add(
                                CreditCardObj(
                                    cardData.brand,
                                    cardData.last4,
                                    isDefault,
                                    cardData.id
                                )
                            )
                        } else if (customerSource is CustomerSource) {
                            val cardData = customerSource.asSource()!!
                                .sourceTypeModel as SourceCardData

                            // For Source-backed cards the CreditCardObj id is the source id, while
                            // legacy cards use the Card's own id.
                            list.add(
                                CreditCardObj(
                                    cardData.brand!!,
                                    cardData.last4!!,
                                    isDefault,
                                    customerSource.id!!
                                )
                            )
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        e.printStackTrace()
                    }
                }
                if (list.size > 1)
                    // sortBy is stable, so cards with the same cardType keep the order Stripe
                    // returned them in.
                    list.sortBy { it.cardType }

                function.invoke(list, defaultCardId)
            }

            override fun onError(httpCode: Int, errorMessage: String?, stripeError: StripeError?) {
                // The callback still fires, with an empty list and an empty default id, which is
                // the same result as a customer with no cards.
                function.invoke(arrayListOf(), "")
            }
        })
    }

    private fun addChargeCustomer(
        purchaseId: String
    ): Task<HashMap<String, String>> {
        val data = HashMap<String, String>()

        data["purchase_id"] = purchaseId

        // Sends {"purchase_id": purchaseId} to createCharge; the charge result map is returned but
        // chargeCustomer only checks for failure.
        return mFunctions.getHttpsCallable("createCharge").call(data)
            .continueWith { task ->
                // This continuation runs on either success or failure, but if the task
                // has failed then result will throw an Exception which will be
                // propagated down.
                task.result!!.data as HashMap<String, String>
            }
    }

    override fun initializeCustomerNoCallback(stripeId: String) {
        // Initialises CustomerSession for stripeId and reports nothing; both branches ignore the
        // response, so PaymentConfiguration is not set on this path.
        CustomerSession.initCustomerSession(
            StripeEphemeralKeyCreator(
                stripeId,
                object : StripeEphemeralKeyCreator.ProgressListener {
                    override fun onStringResponse(string: String) {
                        if (string.startsWith("Error: ")) {
                        } else {

                        }
                    }
                })
        )
    }

}
