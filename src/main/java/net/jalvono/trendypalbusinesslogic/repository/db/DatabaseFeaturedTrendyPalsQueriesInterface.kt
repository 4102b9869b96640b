/*
 * Declares two suspending queries: one returns the featured list, the other returns the Qna
 * entries for one document id.
 */
package net.jalvono.trendypalbusinesslogic.repository.db

import net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals.FeaturedTrendyPals
import net.jalvono.trendypalbusinesslogic.model.qna.Qna

interface DatabaseFeaturedTrendyPalsQueriesInterface {
     suspend fun getFeaturedTrendyPals(): ArrayList<FeaturedTrendyPals>
     suspend fun getQnaForUser(documentId: String): ArrayList<Qna>
}
