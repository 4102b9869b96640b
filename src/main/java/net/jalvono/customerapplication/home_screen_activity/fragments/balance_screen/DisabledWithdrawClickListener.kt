package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import android.view.View

// Withdrawal is disabled, so clicks on the button do nothing.
object DisabledWithdrawClickListener : View.OnClickListener {
    /**
     * The listener holds no state, so all disabled buttons share this one object.
     */
    override fun onClick(v: View?) {

    }
}
