/*
 * Fetches the user's first name into live data whenever the delegated flag is set to true.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PaymentViewModelFirstNameObserver(initialValue: Boolean, val viewModel: PaymentViewModel) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        val tmpListenFirstName = newValue
        // A false value requests nothing and leaves the last published name in place, while each
        // true assignment issues a new request.
        if (tmpListenFirstName) {
            viewModel.repository.getUserFirstName { firstName -> viewModel.liveUserFirstName.value = firstName }
        }
    }
}
