/*
 * Sealed base of the how-it-works entries, so a when over them can be exhaustive.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.how_it_work_item

sealed class HowItWorkItem
