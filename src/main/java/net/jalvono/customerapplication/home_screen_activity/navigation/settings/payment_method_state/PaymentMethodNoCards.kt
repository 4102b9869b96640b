package net.jalvono.customerapplication.home_screen_activity.navigation.settings.payment_method_state

/**
 * Empty class to state that the user doesnt have a cards provided by Stripe.
 */
class PaymentMethodNoCards : PaymentMethodState()
