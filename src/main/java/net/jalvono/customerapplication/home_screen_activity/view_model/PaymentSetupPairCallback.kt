/*
 * A callback that accepts a pair of strings and discards both.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

object PaymentSetupPairCallback: Function1<Pair<String, String>, Unit> {
    override fun invoke(pair: Pair<String, String>) {
    }
}
