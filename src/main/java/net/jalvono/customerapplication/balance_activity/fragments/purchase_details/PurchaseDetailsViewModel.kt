package net.jalvono.customerapplication.balance_activity.fragments.purchase_details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

/**
 * Exposes one purchase to the details screen and sends back navigation to the host.
 */
class PurchaseDetailsViewModel(val activityViewModel: PurchaseDetailsViewModelInterface): ViewModel() {
    val livePurchase = MutableLiveData<Purchase>()

    /**
     * Takes a single snapshot at creation. Later changes to currentPurchase are not pushed to the
     * view.
     */
    init {
        livePurchase.value = activityViewModel.currentPurchase
    }


    /**
     * Called from the view when the user clicks the back button
     */
    fun back() {
        activityViewModel.goBack()
    }

}
