/*
 * A BalanceScreenObj row holding one BalanceHistoryOfUserExpansion record, exposed read-only as
 * balanceHistoryCoupon.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import net.jalvono.trendypalbusinesslogic.model.user_expansion.BalanceHistoryOfUserExpansion

class BalanceScreenTransactionHistoryCoupon(val balanceHistoryCoupon: BalanceHistoryOfUserExpansion) : BalanceScreenObj()
