/*
 * Sealed root, so a when over its subclasses needs no else.
 */
package net.jalvono.customerapplication.balance_activity.withdraw_state

sealed class WithdrawState
