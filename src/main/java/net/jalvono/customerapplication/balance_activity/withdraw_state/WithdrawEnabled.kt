/*
 * WithdrawState subclass with no data and no equals, so test it with is.
 */
package net.jalvono.customerapplication.balance_activity.withdraw_state

class WithdrawEnabled : WithdrawState()
