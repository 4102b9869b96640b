/*
 * Declares the suspending read that returns every feed review.
 */
package net.jalvono.trendypalbusinesslogic.dao.feed_reviews

import net.jalvono.trendypalbusinesslogic.model.feed_reviews.FeedReviews

interface FeedReviewsDao {

    suspend fun getFeedReviews(): ArrayList<FeedReviews>
}
