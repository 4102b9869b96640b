/*
 * Declares what a reward screen view observes (a purchase and an exit flag) and what it calls (set
 * the purchase, mark a notification read, close).
 */
package net.jalvono.customerapplication.reward_screen_activity.view_model

import androidx.lifecycle.LiveData

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

interface RewardScreenViewModelInterface {
    val livePurchase: LiveData<Purchase>
    val liveIsToExitScreen: LiveData<Boolean>
    fun setPurchase(purchase: Purchase)
    fun setNotificationAsRead(notificationId: String)
    fun close()
}
