/*
 * Firestore-mapped record for a featured profile, plus two fields that are not persisted.
 */
package net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals

import com.google.firebase.firestore.Exclude
import net.jalvono.trendypalbusinesslogic.model.qna.Qna

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Firestore object mapping requires.
 */
data class FeaturedTrendyPals(
        var coverPhoto: String = "",
        var name: String = "",
        var neighborhood: String = "",
        var occupation: String = "",
        var orderSeed: Int = 0,
        var otherPhotos: List<String> = listOf(),
        var userExpansionId: String = "",
        var instaHandle: String = "",
        var profilePic: String = ""
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    @get:Exclude
    var documentId: String = ""

    /**
     * Excluded from Firestore mapping, so callers must fill this list separately.
     */
    @get:Exclude
    var qna: ArrayList<Qna> = arrayListOf()
}
