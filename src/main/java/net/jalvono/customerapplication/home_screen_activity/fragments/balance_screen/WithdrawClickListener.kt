/*
 * Enabled withdraw button click: calls withdrawMoney with a DialogBeforeWithdrawFunction that
 * wraps this listener.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import android.view.View

class WithdrawClickListener(val observable: WithdrawStateObservable) : View.OnClickListener {
    override fun onClick(view: View?) {
        getViewModel(observable.holder).withdrawMoney(DialogBeforeWithdrawFunction(this))
    }
}
