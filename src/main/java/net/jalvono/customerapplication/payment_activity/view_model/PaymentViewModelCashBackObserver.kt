/*
 * When the cashback value changes, stores it as a store page entry, starts listening for the
 * referral record of the current shop, and publishes the value to live data.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import net.jalvono.customerapplication.payment_activity.store_page_item.StoreCashback
import net.jalvono.trendypalbusinesslogic.model.decidable.DecidedRefferedTo

class PaymentViewModelCashBackObserver(initialValue: Int, val viewModel: PaymentViewModel) : ObservableProperty<Int>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        val tmpCashBack = newValue
        // Reassigning the mutated map to itself makes the property setter run again, even though
        // the reference is the same.
        viewModel.storePageHashMap = viewModel.storePageHashMap.also { it[viewModel.STORE_CASH_BACK] = StoreCashback(tmpCashBack) }

        // A new listener is registered on every change, and each callback replaces referredTo with
        // a decided wrapper.
        viewModel.repository.getReferredToAndListen(viewModel.currentShopId) {
            viewModel.referredTo = DecidedRefferedTo(it)
        }

        viewModel.liveCashBackPrecentage.value = tmpCashBack
    }
}
