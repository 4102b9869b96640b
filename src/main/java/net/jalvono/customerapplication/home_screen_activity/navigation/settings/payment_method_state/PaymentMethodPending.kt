package net.jalvono.customerapplication.home_screen_activity.navigation.settings.payment_method_state

/**
 * Empty class to state that the return from Stripe sdk is pending while a check for a payment method is in process.
 */
class PaymentMethodPending : PaymentMethodState()
