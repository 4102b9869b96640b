package net.jalvono.customerapplication.home_screen_activity.navigation.settings.payment_method_state

/**
 * Empty class to state that the return from Stripe sdk was not able to check for payment method.
 */
class PaymentMethodNotAvailable : PaymentMethodState()
