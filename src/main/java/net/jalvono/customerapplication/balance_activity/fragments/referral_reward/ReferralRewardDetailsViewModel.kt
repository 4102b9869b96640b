/*
 * Holds the purchase read from the host view model at creation and forwards back requests to the
 * host.
 */
package net.jalvono.customerapplication.balance_activity.fragments.referral_reward

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

class ReferralRewardDetailsViewModel(
    val activityViewModel: ReferralRewardDetailsViewModelInterface
): ViewModel() {
    fun back(){
        activityViewModel.goBack()
    }

    val livePurchase = MutableLiveData<Purchase>()

    /**
     * Read only once, so later changes to currentPurchase are not seen here.
     */
    init {
        livePurchase.setValue(activityViewModel.currentPurchase)
    }
}
