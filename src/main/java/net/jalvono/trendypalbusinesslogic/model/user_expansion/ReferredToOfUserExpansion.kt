/*
 * Holds one referral to a shop as a Firestore document, with the referring user's id, image and
 * name plus click and purchase dates; defaults on every property let Firestore build it without
 * arguments.
 */
package net.jalvono.trendypalbusinesslogic.model.user_expansion

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class ReferredToOfUserExpansion(
    val shopId: String = "",
    val referringUserExpansionId:String = "",
    val referringUserExpansionImage:String = "",
    val referringUserExpansionName:String = "",
    val didVisit:Boolean = false,
    val method:String = "",
    @ServerTimestamp
    val dateClicked: Date = Date(),
    @ServerTimestamp
    val DatePurchased: Date = Date(),
    val referralId: String = ""
)
