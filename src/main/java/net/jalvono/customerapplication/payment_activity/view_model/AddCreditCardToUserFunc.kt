/*
 * Asks the repository to attach the view model's current card to the customer's Stripe id, passing
 * callbacks that reach back through this object to the view model.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import net.jalvono.customerapplication.application.MyApp

internal class AddCreditCardToUserFunc(val viewModel: PaymentViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.repository.addCreditCardToUser(
            viewModel.liveUserCreditCard.value!!,
            MyApp.instance,
            viewModel.currentUserExpansion.customer.stripeId,
            OnCreditCardAdded(this),
            OnCreditCardAddError(this)

        )
    }
}
