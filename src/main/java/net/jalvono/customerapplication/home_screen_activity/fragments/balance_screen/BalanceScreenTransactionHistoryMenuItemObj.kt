package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

/**
 * Balance screen transaction menu item obj
 * Used to identify the menu spinner item on this line
 * @param spinnerPosition position of the selected spinner item
 */
class BalanceScreenTransactionHistoryMenuItemObj(val spinnerPosition: Int = 0) : BalanceScreenObj()
