/*
 * Sealed root of payment-method states, such as pending, not available, no cards and with cards.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.settings.payment_method_state

sealed class PaymentMethodState {
}
