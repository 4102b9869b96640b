/*
 * Error callback for adding a card: shows the repository's message to the user.
 */
package net.jalvono.customerapplication.payment_activity.view_model

internal class OnCreditCardAddError(private val owner: AddCreditCardToUserFunc) : (String) -> Unit {

    override fun invoke(message: String) {
        owner.viewModel.liveUserMessage.value = message
    }
}
