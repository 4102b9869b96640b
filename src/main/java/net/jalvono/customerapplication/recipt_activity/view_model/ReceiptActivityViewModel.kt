/*
 * Keeps the receipt screen's state in LiveData: the purchase, the cashback amount and whether
 * cashback is capped, all set from outside through the setters. The UI calls exitReceiptPage and
 * sharePurchase, which only raise values for an observer to act on. sharePurchase depends on
 * setPurchase having run first.
 */
package net.jalvono.customerapplication.recipt_activity.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.jalvono.customerapplication.recipt_activity.fragments.receipt.ReceiptFragmentViewModelInterface
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

class ReceiptActivityViewModel (
    private val repository: RepositoryInterface
) : ViewModel(), ReceiptFragmentViewModelInterface {

    override val liveCashBackAmount = MutableLiveData<String>()

    override val livePurchase = MutableLiveData<Purchase>()
    val liveExitReceiptPage = MutableLiveData<Boolean>()
    val liveIsCashBackLimited = MutableLiveData<Boolean>()
    val liveIsToSharePurchase = MutableLiveData<String>()
    /**
     * Returns the same object as liveIsCashBackLimited, so setIsCashbackLimited updates observers
     * of either name.
     */
    override val liveIsMaxCashBackAmount: MutableLiveData<Boolean>
        get() = liveIsCashBackLimited

    override fun exitReceiptPage() {
        // Uses setValue, so it must be called on the main thread.
        liveExitReceiptPage.value = true
    }

    override fun sharePurchase() {
        // Requires a purchase to be set already; otherwise `!!` throws.
        liveIsToSharePurchase.value = livePurchase.value!!.id
    }

    fun setPurchase(purchase: Purchase) {
        livePurchase.value = purchase
    }

    fun setCashback(amount: String) {
        liveCashBackAmount.value = amount
    }

    fun setIsCashbackLimited(limited: Boolean) {
        liveIsCashBackLimited.value = limited
    }


}
