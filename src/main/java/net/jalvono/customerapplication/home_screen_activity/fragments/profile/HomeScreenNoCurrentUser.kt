/*
 * Profile list entry holding only an openLoginPage callback and no user data.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

class HomeScreenNoCurrentUser(
    val openLoginPage: () -> Unit
): HomeScreenProfileObj()
