/*
 * Summarizes a customer's purchase count, referral and cash-back earnings, total balance in a
 * currency that defaults to usd, shops bought in, money saved, and Stripe ids; every field has a
 * default.
 */
package net.jalvono.trendypalbusinesslogic.model.user_expansion

data class CustomerOfUserExpansion(
    val numberOfPurchases: Int = 0,
    val amountEarnedFromReferrals: Double = 0.0,
    val amountEarnedFromCashBack: Double = 0.0,
    val currency: String = "usd",
    val totalBalance: Double = 0.0,
    val numberOfReferredFriends: Int = 0,
    val uniqueShopsBoughtIn: Int = 0,
    val amountOfMoneySavedUsingTP: Double = 0.0,
    val shopTypesBuyFrom: Map<String, Int> = HashMap(),
    val stripeId: String = "",
    val connectedStripeId: String = ""
) {
}
