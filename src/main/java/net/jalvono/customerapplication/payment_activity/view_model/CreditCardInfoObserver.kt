/*
 * Property delegate that publishes each newly assigned credit-card payment info to
 * livePaymentWithCreditCardInfo after the change, so observers of that live value see every
 * assignment, including ones equal to the old value.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import net.jalvono.customerapplication.payment_activity.payment_with_credit_card_info.PaymentWithCreditCardInfo
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class CreditCardInfoObserver(initial: PaymentWithCreditCardInfo, private val viewModel: PaymentViewModel):
    ObservableProperty<PaymentWithCreditCardInfo>(initial) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: PaymentWithCreditCardInfo,
        newValue: PaymentWithCreditCardInfo
    ) {
        viewModel.livePaymentWithCreditCardInfo.value = newValue
    }
}
