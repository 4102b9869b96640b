/*
 * A BalanceScreenObj row wrapping a Purchase as balanceHistoryPurchase, held read-only.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

class BalanceScreenTransactionHistoryPurchase(val balanceHistoryPurchase: Purchase) : BalanceScreenObj()
