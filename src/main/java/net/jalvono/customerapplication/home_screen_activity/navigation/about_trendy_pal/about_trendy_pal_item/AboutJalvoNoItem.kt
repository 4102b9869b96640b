/*
 * Sealed parent of the about row kinds, matched exhaustively by the adapter.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.about_trendy_pal.about_trendy_pal_item

sealed class AboutJalvoNoItem
