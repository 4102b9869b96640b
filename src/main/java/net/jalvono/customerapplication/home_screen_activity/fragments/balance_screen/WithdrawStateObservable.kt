/*
 * Property delegate that restyles the withdraw button each time its WithdrawState is assigned.
 * afterChange picks a branch by the new state's type. WithdrawEnabled hides the minimum-amount
 * text, paints the button blue, sets a 30dp bottom margin and attaches a WithdrawClickListener
 * holding this delegate, so the click can reach the holder. WithdrawDisabled shows the minimum
 * amount, paints the button grey and attaches the no-op listener. ObservableProperty does not call
 * afterChange for the constructor value, so the views change only once WithdrawStateObserver
 * assigns a state.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.balance_activity.withdraw_state.WithdrawDisabled
import net.jalvono.customerapplication.balance_activity.withdraw_state.WithdrawEnabled
import net.jalvono.customerapplication.balance_activity.withdraw_state.WithdrawState
import net.jalvono.trendypalbusinesslogic.utils.convertDpToPixel
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount

class WithdrawStateObservable(initialValue: WithdrawState, value: WithdrawState, val holder: BalanceScreenFragment.BalanceScreenAdapter.ViewHolder) : ObservableProperty<WithdrawState>(value) {
    override fun afterChange(prop: KProperty<*>, oldValue: WithdrawState, newValue: WithdrawState) {
        when(newValue) {
            is WithdrawEnabled -> {

                holder.itemView.findViewById<TextView>(R.id.balanceScreenMinimumAmountToWithdraw).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.balanceScreenWithdrawBtn).background = holder.adapter.fragment.resources.getDrawable(R.drawable.blue_rectangle_round_corners)

                val constraints = holder.itemView.findViewById<TextView>(R.id.balanceScreenWithdrawBtn).layoutParams as ConstraintLayout.LayoutParams

                // The params are changed and then assigned back, so the view lays out again with
                // 30dp turned into pixels for the screen density.
                constraints.bottomMargin = convertDpToPixel(30F, holder.adapter.fragment.activity!!).toInt()
                holder.itemView.findViewById<TextView>(R.id.balanceScreenWithdrawBtn).layoutParams = constraints

                holder.itemView.findViewById<TextView>(R.id.balanceScreenWithdrawBtn).setOnClickListener(WithdrawClickListener(this))
            }
            is WithdrawDisabled -> {
                holder.itemView.findViewById<TextView>(R.id.balanceScreenMinimumAmountToWithdraw).visibility = View.VISIBLE
                // The text is a dollar sign, the formatted minimum, a space, and then the
                // minimum_required_for_withdrawal string.
                holder.itemView.findViewById<TextView>(R.id.balanceScreenMinimumAmountToWithdraw).text = "$" + newValue.minimumSumToWithdraw.toDisplayableAmount() + " " + holder.adapter.fragment.resources.getString(R.string.minimum_required_for_withdrawal)
                holder.itemView.findViewById<TextView>(R.id.balanceScreenWithdrawBtn).background = holder.adapter.fragment.resources.getDrawable(R.drawable.grey_rectangle_round_corners)
                holder.itemView.findViewById<TextView>(R.id.balanceScreenWithdrawBtn).setOnClickListener(DisabledWithdrawClickListener)
            }
        }
    }
}
