/*
 * Stateless profile list entry; only its type distinguishes it from the other entries.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

class HomeScreenSeparator: HomeScreenProfileObj()
