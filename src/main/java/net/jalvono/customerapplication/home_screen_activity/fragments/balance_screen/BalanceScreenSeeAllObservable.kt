package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that loads more objects when the observed flag turns from false to true
 */
class BalanceScreenSeeAllObservable(initialValue: Boolean, val viewModel: BalanceScreenViewModel) :
    ObservableProperty<Boolean>(initialValue) {
    /**
     * Loads only on a false-to-true change; assigning true again or setting false loads nothing.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (newValue != oldValue) {
            if (newValue == true) {
                viewModel.getMoreObjects()
            }
        }
    }
}
