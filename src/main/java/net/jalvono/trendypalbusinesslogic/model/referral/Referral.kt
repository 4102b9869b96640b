/*
 * Describes a referral a user published for a shop purchase, with its photo, text and code.
 */
package net.jalvono.trendypalbusinesslogic.model.referral

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class Referral(
    val referringUserExpansionId: String = "",
    val shopId: String = "",
    val purchaseId: String ="",
    var publishingMethod: String = "",
    @ServerTimestamp
    val datePublished: Date = Date(),
    val photoUrl: String = "",
    val text: String = "",
    val code: String = ""
)
