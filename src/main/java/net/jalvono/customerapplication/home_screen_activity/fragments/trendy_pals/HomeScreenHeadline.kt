/*
 * Trendy pals list entry holding just a headline string.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals

class HomeScreenHeadline(
    val headline: String
) : HomeScreenTrendyPalsObj()
