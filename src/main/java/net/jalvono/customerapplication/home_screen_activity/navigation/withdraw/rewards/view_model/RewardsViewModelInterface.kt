package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.rewards.view_model

import androidx.lifecycle.LiveData
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

/***
 * This is the interface that governs the implementations of the RewardsViewModel which handles
 * the data for the purchase/rewards list
 */
interface RewardsViewModelInterface {

    /**
     * Each call reloads the first rewards, even when the same id is passed again.
     */
    fun setCustomerId(customerId: String)

    /**
     * This is the LiveData object which will notify any changes of the purchase/rewards list
     */
    val livePurchases: LiveData<ArrayList<Purchase>>

    fun getNextRewards()

}
