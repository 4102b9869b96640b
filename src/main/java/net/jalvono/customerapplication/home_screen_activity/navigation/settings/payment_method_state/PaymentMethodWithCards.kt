package net.jalvono.customerapplication.home_screen_activity.navigation.settings.payment_method_state

/**
 * Holds all the information about the user payment method.
 */
class PaymentMethodWithCards(val cardType : String, val lastFour: String) : PaymentMethodState()
