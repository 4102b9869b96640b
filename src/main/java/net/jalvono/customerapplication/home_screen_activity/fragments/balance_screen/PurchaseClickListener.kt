/*
 * Click handler for a purchase row: it passes the wrapped balanceHistoryPurchase to the view model
 * of the row's holder, which opens its details.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import android.view.View

class PurchaseClickListener(val holder: BalanceScreenFragment.BalanceScreenAdapter.ViewHolder, private val purchase: BalanceScreenTransactionHistoryPurchase) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        getViewModel(holder).openPurchaseDetails(purchase.balanceHistoryPurchase)
    }
}
