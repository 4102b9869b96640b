/*
 * Profile list entry holding a single headline string and no action.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

class HomeScreenText(
    val headline: String
): HomeScreenProfileObj()
