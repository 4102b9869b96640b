/*
 * Runs a withdrawal as a no-argument function. It shows the spinner, asks the activity view model
 * to withdraw for the user's uid, and hides the spinner in the completion callback.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

internal class BalanceScreenWithdrawMoneyAction(val userExpansion: UserExpansion,
                                                val viewModel: BalanceScreenViewModel,
                                                val showDialogBeforeWithdraw: (() -> Unit, Double) -> Unit) : () -> Unit {

    override fun invoke() {
        viewModel.liveIsToShowSpinner.value = true
        // The spinner stays visible until the callback runs, so a callback that is never invoked
        // leaves it showing.
        viewModel.activityViewModel.withdrawMoney(userExpansion.uid) {
            viewModel.liveIsToShowSpinner.value = false
        }
    }

}
