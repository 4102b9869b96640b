/*
 * PaymentInfo subtype holding a textual sum that defaults to "0.0", like NeedToAddCard.
 */
package net.jalvono.customerapplication.payment_activity.payment_info

class PaymentEnable(val sum: String = "0.0") : PaymentInfo() {
}
