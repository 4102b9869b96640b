/*
 * Orders home-screen items by a numeric seed: featured entries use featuredJalvoNo.orderSeed, feed
 * reviews use feedReviews.orderSeed, and any other HomeScreenTrendyPalsObj gets 10.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import kotlin.comparisons.compareValues
import net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals.HomeScreenFeaturedTrendyPals
import net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals.HomeScreenFeedReviews
import net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals.HomeScreenTrendyPalsObj

/**
 * Helps in sorting the array based on the order value when we publish the new array
 */
class TrendyPalsObjComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // The cast throws ClassCastException if an argument is not a HomeScreenTrendyPalsObj,
        // whatever T is.
        val obj1Order = when (val obj1 = o1 as HomeScreenTrendyPalsObj) {
            is HomeScreenFeaturedTrendyPals -> obj1.featuredJalvoNo.orderSeed
            is HomeScreenFeedReviews -> obj1.feedReviews.orderSeed
            else -> 10
        }
        val obj2Order = when (val obj2 = o2 as HomeScreenTrendyPalsObj) {
            is HomeScreenFeaturedTrendyPals -> obj2.featuredJalvoNo.orderSeed
            is HomeScreenFeedReviews -> obj2.feedReviews.orderSeed
            else -> 10
        }

        // Ascending order: seeds 3 and 10 give a negative result, so the seed-3 item sorts first,
        // and equal seeds return 0.
        return compareValues(obj1Order, obj2Order)
    }
}
