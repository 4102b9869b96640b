/*
 * PaymentInfo subtype holding a sum kept as text, defaulting to "0.0".
 */
package net.jalvono.customerapplication.payment_activity.payment_info

class NeedToAddCard(val sum: String = "0.0"): PaymentInfo() {
}
