/*
 * Wraps a no-argument function as a callback and runs it when invoked.
 */
package net.jalvono.customerapplication.payment_activity.view_model

internal class AddCreditCardToUserAction(private val addCreditCardToUserFunc: () -> Unit) : () -> Unit {

    override fun invoke() {
        addCreditCardToUserFunc()
    }
}
