/*
 * WithdrawState subclass carrying minimumSumToWithdraw as a Double.
 */
package net.jalvono.customerapplication.balance_activity.withdraw_state

class WithdrawDisabled(val minimumSumToWithdraw: Double) : WithdrawState()
