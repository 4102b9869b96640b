/*
 * Whenever the delegated Decidable is assigned, the view model's purchaseSum setter runs again
 * with the new value already stored.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import net.jalvono.trendypalbusinesslogic.model.decidable.Decidable

class PaymentViewModelPurchaseSumObserver(initialValue: Decidable, val viewModel: PaymentViewModel) : ObservableProperty<Decidable>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Decidable, newValue: Decidable) {
        // Re-assign to run the purchase sum setter again
        viewModel.purchaseSum = viewModel.purchaseSum
    }
}
