/*
 * A sealed base for the balance-screen row types, so a when over them must cover every subclass.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

sealed class BalanceScreenObj
