/*
 * Orders balance history rows from newest to oldest, with each row kind dated by its own field:
 * purchases by lastUpdated, rewards and coupons by created.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import java.util.Comparator

class BalanceScreenGetDataComparator<T> : Comparator<T> {
    /** This comparator is designed to sort the balance history data from latest to oldest*/
    override fun compare(a: T, b: T): Int {
        // b comes before a here, so larger dates sort first. Any other row kind throws
        // UnsupportedOperationException.
        return compareValuesBy((b as BalanceScreenObj), (a as BalanceScreenObj)) {
            @Suppress("USELESS_CAST")
            when (it) {
                is BalanceScreenTransactionHistoryPurchase -> it.balanceHistoryPurchase.lastUpdated
                is BalanceScreenTransactionHistoryReward -> it.balanceHistoryReward.created
                is BalanceScreenTransactionHistoryCoupon -> it.balanceHistoryCoupon.created
                else -> throw UnsupportedOperationException()
            }
        }
    }
}
