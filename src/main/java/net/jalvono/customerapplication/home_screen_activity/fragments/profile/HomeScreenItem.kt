/*
 * Profile list entry holding a headline string and a no-argument callback.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

class HomeScreenItem(
    val headline: String,
    val action: () -> Unit
): HomeScreenProfileObj()
