// Stand-in for the Stripe SDK (billing service, not reachable here): tokens and customers come from StripeServer.
package com.stripe.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.stripe.android.model.Card
import com.stripe.android.model.Customer
import com.stripe.android.model.Token

interface TokenCallback {
    fun onError(error: Exception)
    fun onSuccess(token: Token?)
}

/**
 * Context and key are ignored; Stripe's class sends the key with its API requests, while tokens
 * here come from StripeServer in memory.
 */
class Stripe(context: Context, publishableKey: String) {
    /** A card that passes the card checks gets a token; any other gets the check's error. */
    fun createToken(card: Card, callback: TokenCallback) {
        val problem = when {
            !card.validateNumber() -> "Your card's number is invalid."
            !card.validateExpiryDate() -> "Your card's expiration date is invalid."
            !card.validateCVC() -> "Your card's security code is invalid."
            else -> null
        }
        Handler(Looper.getMainLooper()).post {
            if (problem == null) callback.onSuccess(StripeServer.createToken(card)) else callback.onError(IllegalArgumentException(problem))
        }
    }
}

object PaymentConfiguration {
    private var publishableKey = ""

    /**
     * Nothing here reads the key; Stripe's SDK uses it as the default publishable key.
     */
    fun init(publishableKey: String) {
        this.publishableKey = publishableKey
    }
}

/**
 * Holds nothing, unlike Stripe's StripeError, which carries the error's type, message and code.
 */
class StripeError

fun interface EphemeralKeyProvider {
    fun createEphemeralKey(apiVersion: String, ephemeralKeyUpdateListener: EphemeralKeyUpdateListener)
}

interface EphemeralKeyUpdateListener {
    fun onKeyUpdate(rawKey: String)
    fun onKeyUpdateFailure(responseCode: Int, message: String?)
}

/** Asks its provider for a key at once; the key names the customer whose sources are answered. */
class CustomerSession private constructor(provider: EphemeralKeyProvider) {
    interface CustomerRetrievalListener {
        fun onCustomerRetrieved(customer: Customer)
        fun onError(httpCode: Int, errorMessage: String?, stripeError: StripeError?)
    }

    private var customerId: String? = null
    private var keyError: Pair<Int, String?>? = null
    private val waiting = ArrayList<CustomerRetrievalListener>()

    init {
        provider.createEphemeralKey("2019-05-16", object : EphemeralKeyUpdateListener {
            override fun onKeyUpdate(rawKey: String) {
                customerId = StripeServer.customerOfKey(rawKey)
                if (customerId == null) keyError = 500 to "Invalid ephemeral key: $rawKey"
                answer()
            }

            override fun onKeyUpdateFailure(responseCode: Int, message: String?) {
                keyError = responseCode to message
                answer()
            }
        })
    }

    fun retrieveCurrentCustomer(listener: CustomerRetrievalListener) {
        waiting += listener
        answer()
    }

    private fun answer() {
        val id = customerId
        val error = keyError ?: if (id == null) return else null
        val listeners = waiting.toList().also { waiting.clear() }
        Handler(Looper.getMainLooper()).post {
            listeners.forEach { if (error == null) it.onCustomerRetrieved(StripeServer.customer(id!!)) else it.onError(error.first, error.second, null) }
        }
    }

    companion object {
        private var instance: CustomerSession? = null

        fun initCustomerSession(provider: EphemeralKeyProvider) {
            instance = CustomerSession(provider)
        }

        fun getInstance() = instance ?: throw IllegalStateException("Attempted to get instance of CustomerSession without initialization.")
    }
}
