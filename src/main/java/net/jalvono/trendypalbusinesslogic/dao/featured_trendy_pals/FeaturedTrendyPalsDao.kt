/*
 * Declares the two suspending reads for featured trendy pals: the pals themselves, and one pal's
 * question-and-answer entries by document id.
 */
package net.jalvono.trendypalbusinesslogic.dao.featured_trendy_pals

import net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals.FeaturedTrendyPals
import net.jalvono.trendypalbusinesslogic.model.qna.Qna

interface FeaturedTrendyPalsDao {

    suspend fun getQnaForUser(documentId: String): ArrayList<Qna>
    suspend fun getFeaturedTrendyPals(): ArrayList<FeaturedTrendyPals>
}
