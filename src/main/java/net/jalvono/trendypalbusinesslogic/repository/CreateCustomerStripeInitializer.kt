package net.jalvono.trendypalbusinesslogic.repository

/**
 * Function that initializes the Stripe customer and then adds the credit card to the user
 */
class CreateCustomerStripeInitializer (private val repository: Repository, private val addCreditCardToUserFunc : () -> Unit) : (String) -> Unit {

    /**
     * [stripeId] is the Stripe ID used to initialize the customer
     * Once the customer is initialized, [addCreditCardToUserFunc] is called
     */
    override fun invoke(stripeId: String) {
        // Only the first callback does any work; the two trailing callbacks are empty, so nothing
        // is reported through them.
        repository.stripe.initializeCustomer(
            { addCreditCardToUserFunc() },
            stripeId,
            { },
            { })
    }
}
