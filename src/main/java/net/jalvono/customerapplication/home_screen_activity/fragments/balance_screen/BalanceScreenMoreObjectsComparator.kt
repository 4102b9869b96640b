/*
 * Orders mixed history rows newest first by swapping the arguments. Purchases compare by
 * lastUpdated, while rewards and coupons compare by created. Any other BalanceScreenObj throws
 * UnsupportedOperationException.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import java.util.Comparator

class BalanceScreenMoreObjectsComparator<T> : Comparator<T> {
    /** This comparator is designed to sort the balance history data from latest to oldest */
    override fun compare(a: T, b: T): Int {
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
