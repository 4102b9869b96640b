/*
 * Lets the profile view model await the activity view model's user expansion.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

suspend fun HomeScreenProfileViewModel.defferdUserExpansion() = activityViewModel.getUserExpansionSuspend()
