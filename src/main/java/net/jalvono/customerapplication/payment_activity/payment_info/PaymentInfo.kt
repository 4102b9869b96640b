/*
 * Sealed base for payment states such as PaymentEnable and NeedToAddCard, so a when over them can
 * be exhaustive.
 */
package net.jalvono.customerapplication.payment_activity.payment_info

sealed class PaymentInfo {

}
