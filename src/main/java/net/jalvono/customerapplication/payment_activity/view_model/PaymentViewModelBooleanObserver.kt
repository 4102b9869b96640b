/*
 * Property delegate for a Boolean that only stores the value; its after-change hook runs no code.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PaymentViewModelBooleanObserver(initialValue: Boolean) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
    }
}
