/*
 * Publishes the chosen featured item to liveFeaturedJalvoNoToOpen for observers, then sets
 * canPreformAction back to true.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals.FeaturedTrendyPals

suspend fun HomeScreenViewModel.publishFeaturedJalvoNo(jalvoNoToReturn: FeaturedTrendyPals) {
    liveFeaturedJalvoNoToOpen.value = jalvoNoToReturn
    canPreformAction = true
}
