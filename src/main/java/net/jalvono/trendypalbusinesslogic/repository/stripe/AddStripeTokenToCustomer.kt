/*
 * Holds a Firebase Functions client and a method that takes an ephemeral key and an optional
 * Stripe token.
 */
package net.jalvono.trendypalbusinesslogic.repository.stripe

import com.google.firebase.functions.FirebaseFunctions
import com.stripe.android.model.Token

class AddStripeTokenToCustomer {
    private val functions = FirebaseFunctions.getInstance()!!

    fun addStripeTokenToCustomer(ephemeralKey: String, token: Token?) {

    }
}
