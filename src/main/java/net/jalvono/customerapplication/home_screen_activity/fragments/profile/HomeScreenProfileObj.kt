/*
 * Sealed base of the profile list entries, so a when over them can be exhaustive.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

sealed class HomeScreenProfileObj
