/*
 * Trendy pals list entry wrapping one FeaturedTrendyPals value under the property name
 * featuredJalvoNo.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals

import net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals.FeaturedTrendyPals

class HomeScreenFeaturedTrendyPals(
    val featuredJalvoNo: FeaturedTrendyPals
): HomeScreenTrendyPalsObj()
