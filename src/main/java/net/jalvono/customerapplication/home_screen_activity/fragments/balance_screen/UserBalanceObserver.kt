/*
 * LiveData observer that writes the customer's total balance, formatted by toDisplayableAmount,
 * into the holder's balance text view; a null UserExpansion leaves the text as it was.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import android.widget.TextView

import androidx.lifecycle.Observer

import net.jalvono.customerapplication.R
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount

class UserBalanceObserver(val holder: BalanceScreenFragment.BalanceScreenAdapter.ViewHolder) : Observer<UserExpansion> {
    override fun onChanged(userExpansion: UserExpansion?) {
        userExpansion?.let {
            holder.itemView.findViewById<TextView>(R.id.balanceScreenBalance).text = it.customer.totalBalance.toDisplayableAmount()
        }
    }
}
