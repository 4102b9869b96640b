/*
 * Maps one shop referral record, with visit flag, method, purchase amount and click and purchase
 * times, to and from Firestore.
 */
package net.jalvono.trendypalbusinesslogic.model.user_expansion

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

/**
 * Defaults on every property give Firestore the no-argument constructor it requires.
 */
data class UserReferralsOfUserExpansion(
        val shopId: String = "",
        val referredUserExpansionId: String = "",
        val didVisit: Boolean = false,
        val method: String = "",
        @ServerTimestamp val dateClicked: Date = Date(),
        @ServerTimestamp val DatePurchased: Date = Date(),
        val amountOfPurchase: Double = 0.0,
        val referralId: String = ""
)
