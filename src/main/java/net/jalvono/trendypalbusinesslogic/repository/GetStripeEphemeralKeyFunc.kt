/*
 * Forwards a customer id from createCustomer to the Stripe wrapper's initializeCustomerNoCallback.
 */
package net.jalvono.trendypalbusinesslogic.repository

internal class GetStripeEphemeralKeyFunc(private val parent : CreateUpdateUserExpansionFunc) : (String) -> Unit {
    override fun invoke(stripeId: String) {
        parent.parent.parent.repository.stripe.initializeCustomerNoCallback(stripeId)
    }

}
