/*
 * Implements the Stripe SDK's ephemeral key update listener; both callbacks have empty bodies and
 * ignore their arguments.
 */
package net.jalvono.trendypalbusinesslogic.repository.stripe

import com.stripe.android.EphemeralKeyUpdateListener

class StripeEphemeralKeyListener: EphemeralKeyUpdateListener {
    override fun onKeyUpdate(rawKey: String) {

    }

    override fun onKeyUpdateFailure(responseCode: Int, message: String?) {

    }
}
