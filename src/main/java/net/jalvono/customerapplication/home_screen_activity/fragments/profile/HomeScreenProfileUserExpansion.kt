/*
 * Profile list entry wrapping one UserExpansion value from the business logic model package.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

class HomeScreenProfileUserExpansion(
    val userExpansion: UserExpansion
): HomeScreenProfileObj()
