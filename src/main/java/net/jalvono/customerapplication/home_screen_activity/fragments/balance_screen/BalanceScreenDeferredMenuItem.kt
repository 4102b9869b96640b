package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

/**
 * Creates a transaction history menu item with its default selection
 */
internal fun deferredTransactionHistoryMenuItemObj():
        BalanceScreenTransactionHistoryMenuItemObj =
    BalanceScreenTransactionHistoryMenuItemObj()
