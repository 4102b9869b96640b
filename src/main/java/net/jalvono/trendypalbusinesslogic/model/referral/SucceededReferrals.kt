/*
 * Stores a referral's visit flag, its click and purchase dates, and the purchase amount.
 */
package net.jalvono.trendypalbusinesslogic.model.referral

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class SucceededReferrals(
    val didVisit: Boolean = false,
    @ServerTimestamp
    val dateClicked: Date = Date(),
    val datePurchased: Date = Date(),
    val amountOfPurchase: Int = 0
)
