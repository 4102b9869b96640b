/*
 * Declares one suspending query that returns every feed review as a list.
 */
package net.jalvono.trendypalbusinesslogic.repository.db

import net.jalvono.trendypalbusinesslogic.model.feed_reviews.FeedReviews

interface DatabaseFeedReviewsQueriesInterface {

    suspend fun getFeedReviews(): ArrayList<FeedReviews>

}
