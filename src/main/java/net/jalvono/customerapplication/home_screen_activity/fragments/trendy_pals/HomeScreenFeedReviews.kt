/*
 * Trendy pals list entry wrapping a single FeedReviews value from the model.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals

import net.jalvono.trendypalbusinesslogic.model.feed_reviews.FeedReviews

class HomeScreenFeedReviews(
    val feedReviews: FeedReviews
): HomeScreenTrendyPalsObj()
