/*
 * Callable handed to withdrawMoney; it forwards the action and amount to the fragment's
 * dialogBeforeWithdraw.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

class DialogBeforeWithdrawFunction(val clickListener: WithdrawClickListener) : (() -> Unit, Double) -> Unit {
    override fun invoke(function: () -> Unit, amount: Double) {
        clickListener.observable.holder.adapter.fragment.dialogBeforeWithdraw(function, amount)
    }
}
