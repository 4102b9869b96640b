package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

/**
 * Balance screen entry holding the text shown in place of an empty list.
 **/
class BalanceScreenEmptyList(textToShow:String): BalanceScreenObj() {
    /**
     * Set once from the constructor; this entry's message never changes.
     */
    val textToShow=textToShow
}
