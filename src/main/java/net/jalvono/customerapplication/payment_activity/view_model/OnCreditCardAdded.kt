/*
 * Success callback for adding a card: clears the in-progress flag, records whether the user now
 * has cards and, on success, posts stage 13 then stage 4. It then rebuilds the card payment info
 * from the current card, which must be non-null here.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import net.jalvono.customerapplication.payment_activity.payment_with_credit_card_info.PaymentWithCreditCardInfo
import net.jalvono.trendypalbusinesslogic.model.decidable.DecidedBoolean
import com.stripe.android.model.Card

internal class OnCreditCardAdded(private val owner: AddCreditCardToUserFunc) : (Boolean) -> Unit {

    override fun invoke(isChargeSucceded: Boolean) {
        owner.viewModel.liveCreditCardInMiddleOfProcess.value = false
        owner.viewModel.isUserHasCards = DecidedBoolean(isChargeSucceded)
        if (isChargeSucceded) {
            owner.viewModel.livePurchaseStageCode.value = 13
            owner.viewModel.livePurchaseStageCode.value = 4
        }
        owner.viewModel.paymentWithCreditCardInfo =
            PaymentWithCreditCardInfo(
                cardType = owner.viewModel.liveUserCreditCard.value!!.brand,
                lastFour = owner.viewModel.liveUserCreditCard.value!!.last4,
                cardImage = Card.BRAND_RESOURCE_MAP!![owner.viewModel.liveUserCreditCard.value!!.brand]
            )
        // Self-assignment reruns OriginalAmountObserver, so the split between balance and card
        // uses the new card state.
        owner.viewModel.purchaseSum = owner.viewModel.purchaseSum
    }
}
