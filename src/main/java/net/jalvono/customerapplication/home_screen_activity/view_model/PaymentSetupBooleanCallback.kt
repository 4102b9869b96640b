/*
 * A callback that receives a Boolean and deliberately does nothing with it.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

object PaymentSetupBooleanCallback: Function1<Boolean, Unit> {
    override fun invoke(customerCreated: Boolean) {

    }
}
