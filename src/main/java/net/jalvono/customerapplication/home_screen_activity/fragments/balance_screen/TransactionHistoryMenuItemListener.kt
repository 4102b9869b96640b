/*
 * Reacts to the transaction-history spinner: it records the chosen index in the spinner adapter,
 * then asks the view model for the matching filter.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import android.view.View
import android.widget.AdapterView

class TransactionHistoryMenuItemListener(val holder: BalanceScreenFragment.BalanceScreenAdapter.ViewHolder, val spinnerAdapter: TransactionHistoryMenuItemSpinnerAdapter) : AdapterView.OnItemSelectedListener{
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // This must run first so the drop-down draws its check mark on the new choice.
        spinnerAdapter.selectedItem = position

        // Index 0 shows all, 1 purchases, 2 referral rewards and 3 coupons; any other index only
        // updates selectedItem.
        when(position) {
            3 -> getViewModel(holder).showBalanceCoupons()
            2 -> getViewModel(holder).showBalanceReferralRewards()
            1 -> getViewModel(holder).showBalancePurchases()
            0 -> getViewModel(holder).showBalanceAllTransactions()
        }


    }
}
