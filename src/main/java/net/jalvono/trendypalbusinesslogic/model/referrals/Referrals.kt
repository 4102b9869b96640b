/*
 * Firestore document model of one referral, holding its ids, click, install and purchase counters,
 * and publish details.
 */
package net.jalvono.trendypalbusinesslogic.model.referrals

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class Referrals(
	val referringUserExpansionId: String = "",
	val shopId: String = "",
	val purchaseId: String = "",
	val numberOfClicks: Int = 0,
	val numberOfUsersThatInstalledTheApp: Int = 0,
	val publishingMethod: String = "",
	@ServerTimestamp val datePublished: Date = Date(),
	val numberOfPurchases: Int = 0,
	val amountOfPurchasesInTheShop: Int = 0,
	val succeededReferrals: Map<String, SucceededReferralsOfReferrals>,
)
