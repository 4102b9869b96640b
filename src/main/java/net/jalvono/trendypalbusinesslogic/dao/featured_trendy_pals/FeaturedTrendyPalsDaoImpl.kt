/*
 * Reads featured trendy pals and their question-and-answer subcollection from Firestore. Each
 * suspend function blocks on its query with Tasks.await, which throws if called on the main
 * thread, so callers must run these on a background dispatcher. The pal list hides failures and
 * returns whatever it gathered. The Q&A read lets exceptions reach the caller.
 */
package net.jalvono.trendypalbusinesslogic.dao.featured_trendy_pals

import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.type.Date
import net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals.FeaturedTrendyPals
import net.jalvono.trendypalbusinesslogic.model.qna.Qna

class FeaturedTrendyPalsDaoImpl: FeaturedTrendyPalsDao {

    private val db = FirebaseFirestore.getInstance()

    override suspend fun getQnaForUser(documentId: String): ArrayList<Qna> {
        val qnaArrayList = arrayListOf<Qna>()
        // No try/catch surrounds this, so a failed query or an unmappable document throws out of
        // getQnaForUser.
        val docs = Tasks.await(db.collection("featuredTrendyPals").document(documentId)
            .collection("QandA").get())
        docs.forEach {
            val qna = it.toObject(Qna::class.java)
            qnaArrayList.add(qna)
        }
        if (qnaArrayList.size > 1) {
            // Highest orderSeed comes first; seeds 3, 9, 5 end up ordered 9, 5, 3.
            qnaArrayList.sortByDescending { it.orderSeed }
        }
        return qnaArrayList
    }

    override suspend fun getFeaturedTrendyPals(): ArrayList<FeaturedTrendyPals> {
        val featuredTrendyPalsList = arrayListOf<FeaturedTrendyPals>()
        try {
            Log.e("JJJ before", Date.getDefaultInstance().toString())
            val docs = Tasks.await(db.collection("featuredTrendyPals").get())
            Log.e("JJJ after", Date.getDefaultInstance().toString())
            docs.forEach {
                val featuredTrendyPals = it.toObject(FeaturedTrendyPals::class.java)
                // The snapshot id is not a field, so toObject leaves it out. Copying it here gives
                // callers the id that getQnaForUser expects.
                featuredTrendyPals.documentId = it.id
                featuredTrendyPalsList.add(featuredTrendyPals)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return featuredTrendyPalsList
    }
}
