package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import net.jalvono.customerapplication.balance_activity.withdraw_state.WithdrawState

/**
 * Balance screen item for the withdraw button, holding its [WithdrawState]
 */
class BalanceScreenWithdrawBtn(val withdrawState: WithdrawState) :
    BalanceScreenObj()
