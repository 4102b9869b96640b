/*
 * Loads all feed reviews from Firestore by blocking on the query with Tasks.await. Failures are
 * printed rather than thrown, so the result is always a list.
 */
package net.jalvono.trendypalbusinesslogic.dao.feed_reviews

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import net.jalvono.trendypalbusinesslogic.model.feed_reviews.FeedReviews

class FeedReviewsDaoImpl: FeedReviewsDao {

    private val db = FirebaseFirestore.getInstance()


    override suspend fun getFeedReviews(): ArrayList<FeedReviews> {
        val feedReviewsList = arrayListOf<FeedReviews>()
        try {
            val docs = Tasks.await(db.collection("feedReviews").get())
            docs.forEach {
                // The per-document try skips only a review that fails to map and keeps the rest.
                // For example, 5 documents with one bad one yield 4 reviews.
                try {
                    val feedRev = it.toObject(FeedReviews::class.java)
                    feedReviewsList.add(feedRev)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
        return feedReviewsList
    }
}
