/*
 * Sets out the operations the balance screen needs from its host. Suspend functions load
 * transaction history, purchases, rewards, coupon codes, the balance and the withdraw state. The
 * FromDate variants take a starting Date. It also has navigation to the purchase and reward detail
 * pages, a form-filling step and a withdraw call. The user expansion and withdraw state are
 * exposed as MutableLiveData.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import androidx.lifecycle.MutableLiveData

import java.util.ArrayList
import java.util.Date

import net.jalvono.customerapplication.balance_activity.withdraw_state.WithdrawState
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.user_expansion.BalanceHistoryOfUserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

interface BalanceScreenViewModelInterface {

    suspend fun getUserTransactionHistory(): ArrayList<BalanceHistoryOfUserExpansion>

    suspend fun getUserPurchases(): ArrayList<Purchase>

    suspend fun getUserPurchasesFromDate(dateFrom: Date): ArrayList<Purchase>

    suspend fun getUserRewards(): ArrayList<Purchase>

    suspend fun getUserRewardsFromDate(dateFrom: Date): ArrayList<Purchase>

    suspend fun getUserCouponCode(): ArrayList<BalanceHistoryOfUserExpansion>

    suspend fun getUserCouponCodeFromDate(dateFrom: Date):
            ArrayList<BalanceHistoryOfUserExpansion>

    suspend fun getUserBalance(): Double

    suspend fun getWithdrawState(): WithdrawState

    fun openPurchaseDetailsPage(purchase: Purchase)

    fun openRewardDetailsPage(purchase: Purchase)

    val liveUserExpansion: MutableLiveData<UserExpansion>

    val liveWithdrawState: MutableLiveData<WithdrawState>

    fun sendUserToFillForm()

    /**
     * The callback lets the caller react once the withdrawal request has finished.
     */
    fun withdrawMoney(uid: String, callback: () -> Unit)

    fun isUserCanWithdraw(): Boolean
}
