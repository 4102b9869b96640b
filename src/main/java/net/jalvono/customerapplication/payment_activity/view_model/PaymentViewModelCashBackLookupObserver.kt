/*
 * Each time the delegated shop id is assigned, asks the repository for that shop's cashback
 * figures and copies the answer into the view model.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PaymentViewModelCashBackLookupObserver(initialValue: String, val viewModel: PaymentViewModel) : ObservableProperty<String>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        val tmpCashbackShopId = newValue
        // This runs on every assignment, even when the id is unchanged, because ObservableProperty
        // calls afterChange without comparing the old and new values.
        viewModel.repository.getCashBackPercentage(tmpCashbackShopId) { cashBackPercentage: Int, timesCustomerBoughtInShop: Int, showReferringFriend: Boolean ->
            viewModel.setShowReferringFriend(showReferringFriend)
            viewModel.cashBackPercentage = cashBackPercentage
            viewModel.timesCustomerBoughtInShop = timesCustomerBoughtInShop
        }
    }
}
