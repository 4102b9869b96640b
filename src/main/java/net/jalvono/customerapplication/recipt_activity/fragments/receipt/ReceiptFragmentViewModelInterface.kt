/*
 * Contract the receipt fragment needs from the activity's view model: a live purchase, cashback
 * text and limit flag, plus exit and share actions.
 */
package net.jalvono.customerapplication.recipt_activity.fragments.receipt

import androidx.lifecycle.MutableLiveData
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

interface ReceiptFragmentViewModelInterface {
    
    fun exitReceiptPage()
    
    fun sharePurchase()
    
    val livePurchase: MutableLiveData<Purchase>
    
    val liveCashBackAmount: MutableLiveData<String>
    
    val liveIsMaxCashBackAmount: MutableLiveData<Boolean>
    
}
