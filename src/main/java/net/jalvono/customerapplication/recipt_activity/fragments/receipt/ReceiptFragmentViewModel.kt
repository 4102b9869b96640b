/*
 * Fragment-side view model that re-exposes the interface's own live data objects, so updates made
 * by the activity reach fragment observers, and passes exit and share actions on unchanged.
 */
package net.jalvono.customerapplication.recipt_activity.fragments.receipt

import androidx.lifecycle.ViewModel

class ReceiptFragmentViewModel(val activityViewModel: ReceiptFragmentViewModelInterface) : ViewModel() {

    val liveCashBackAmount = activityViewModel.liveCashBackAmount
    val liveIsMaxCashBack = activityViewModel.liveIsMaxCashBackAmount
    val livePurchase = activityViewModel.livePurchase

    fun exitReceiptPage() {
        activityViewModel.exitReceiptPage()
    }

    fun sharePurchase() {
        activityViewModel.sharePurchase()
    }

}
