/*
 * Holds the reward screen's state. A purchase goes in through setPurchase and is exposed read-only
 * through livePurchase, and close sets the exit flag to true. Marking a notification as read is
 * passed on to the repository.
 */
package net.jalvono.customerapplication.reward_screen_activity.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

class RewardScreenViewModel(private val repository: RepositoryInterface) : ViewModel(), RewardScreenViewModelInterface {

    private val mutableLivePurchase = MutableLiveData<Purchase>()
    override val livePurchase: LiveData<Purchase>
        get() = mutableLivePurchase
    override val liveIsToExitScreen = MutableLiveData<Boolean>()

    override fun close() {
        liveIsToExitScreen.value = true
    }

    override fun setPurchase(purchase: Purchase) {
        mutableLivePurchase.value = purchase
    }

    override fun setNotificationAsRead(notificationId: String) {
        // Empty ids are dropped here, so the repository is only called with a non-empty id.
        if (notificationId.isNotEmpty()) {
            repository.setNotificationAsRead(notificationId)
        }
    }

}
