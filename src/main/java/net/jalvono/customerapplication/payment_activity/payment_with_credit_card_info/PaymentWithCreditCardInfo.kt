/*
 * Plain holder of card payment details, with a nullable drawable resource id for the card image.
 */
package net.jalvono.customerapplication.payment_activity.payment_with_credit_card_info

import net.jalvono.customerapplication.R

class PaymentWithCreditCardInfo(
    val sum: Double = 0.0, val cardType: String = "",
    val lastFour: String = "",
    val isHasCard: Boolean = true, val cardImage: Int? = R.drawable.ic_visa
) {
    /**
     * Joins cardType and lastFour with no gap, so type "X", lastFour "1234" and sum 12.5 give
     * "X1234 12.5".
     */
    override fun toString(): String {
        return "$cardType$lastFour $sum"
    }
}
