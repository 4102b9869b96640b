/*
 * Firestore model of one succeeded referral: visit flag, click and purchase times, and purchase
 * amount, each with a default.
 */
package net.jalvono.trendypalbusinesslogic.model.referrals

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class SucceededReferralsOfReferrals(
	val DidVisit: Boolean = false,
	@ServerTimestamp val dateClicked: Date = Date(),
	@ServerTimestamp val DatePurchased: Date = Date(),
	val amountOfPurchase: Int = 0,
)
