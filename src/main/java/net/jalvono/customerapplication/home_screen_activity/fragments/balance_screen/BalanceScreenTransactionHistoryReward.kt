/*
 * Wraps a Purchase like the purchase row does; only the subtype tells them apart.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

class BalanceScreenTransactionHistoryReward(val balanceHistoryReward: Purchase) : BalanceScreenObj()
