/*
 * Click handler for a referral reward row: it passes the wrapped balanceHistoryReward to the view
 * model of the row's holder, which opens its details.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import android.view.View

class ReferralRewardClickListener(val holder: BalanceScreenFragment.BalanceScreenAdapter.ViewHolder, private val reward: BalanceScreenTransactionHistoryReward) : View.OnClickListener {
    override fun onClick(view: View?) {
        getViewModel(holder).openReferralRewardDetails(reward.balanceHistoryReward)
    }
}
