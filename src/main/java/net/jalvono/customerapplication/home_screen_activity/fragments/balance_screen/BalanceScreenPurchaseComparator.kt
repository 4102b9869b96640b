package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import java.util.Comparator

class BalanceScreenPurchaseComparator<T> : Comparator<T> {
    /** This comparator is designed to sort the balance history data from latest to oldest*/
    override fun compare(a: T, b: T): Int {
        // b is passed before a, giving newest lastUpdated first. Any non-purchase element throws
        // ClassCastException.
        return compareValuesBy(
            (b as BalanceScreenTransactionHistoryPurchase),
            (a as BalanceScreenTransactionHistoryPurchase)
        ) {
            it.balanceHistoryPurchase.lastUpdated
        }
    }
}
