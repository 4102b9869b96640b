/*
 * Records one change to a user's balance: the value before, the delta and the value after, with
 * the reason, the type, and a related purchase or coupon.
 */
package net.jalvono.trendypalbusinesslogic.model.user_expansion

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class BalanceHistoryOfUserExpansion(
    @ServerTimestamp
    val created: Date = Date(),
    val prevValue: Double = 0.0,
    val delta: Double = 0.0,
    val afterValue: Double = 0.0,
    val changeReason: String = "",
    val type: String = "",
    val purchaseId: String = "",
    val couponCode: String = ""
)
