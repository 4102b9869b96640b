/*
 * A BalanceScreenObj row holding the user's balance as a read-only Double.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

class BalanceScreenUserBalance(val balance: Double) : BalanceScreenObj()
