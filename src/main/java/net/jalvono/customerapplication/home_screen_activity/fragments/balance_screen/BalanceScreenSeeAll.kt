/*
 * A stateless BalanceScreenObj subtype: only its class identifies this row kind.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

class BalanceScreenSeeAll : BalanceScreenObj()
