/*
 * Publishes each assigned Stripe id. When a new non-empty id arrives, it asks the repository to
 * make that id the current customer and routes the results into the card flag, the critical error
 * and the card brand with its last four digits.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import com.stripe.android.model.Card
import net.jalvono.customerapplication.payment_activity.payment_with_credit_card_info.PaymentWithCreditCardInfo
import net.jalvono.trendypalbusinesslogic.model.decidable.DecidedBoolean

class PaymentViewModelStripeIdObserver(initialValue: String, val viewModel: PaymentViewModel) : ObservableProperty<String>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        val tmpStripeId = newValue
        viewModel.liveStripeId.value = tmpStripeId
        // Reassigning the same non-empty id only republishes it, so the repository is not called
        // again.
        if (tmpStripeId.isNotEmpty() && tmpStripeId != oldValue) {
            viewModel.repository.setCurrentCustomer({ bool -> viewModel.isUserHasCards = DecidedBoolean(bool)
            }, tmpStripeId, { error ->
                viewModel.liveCriticalError.value = error
            }, { pair ->
                viewModel.liveCardBrandAndLastFourDigits.value = pair
                // Keeps the current sum and replaces the card details. The brand lookup yields
                // null for a brand missing from the map, and the !! throws if the map itself is
                // null.
                viewModel.paymentWithCreditCardInfo = PaymentWithCreditCardInfo(viewModel.paymentWithCreditCardInfo.sum, pair.first, pair.second, cardImage = Card.BRAND_RESOURCE_MAP!![pair.first])
            })
        } else if (tmpStripeId.isEmpty()) {
            // No Stripe customer yet, so no cards: adding one creates the customer first.
            viewModel.isUserHasCards = DecidedBoolean(false)
        }
    }
}
