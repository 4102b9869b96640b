/*
 * Sealed base of trendy pals list entries, allowing exhaustive when branches over them.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals

sealed class HomeScreenTrendyPalsObj
