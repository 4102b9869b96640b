/*
 * Mutable record pairing review text with profile and shop fields; every property defaults to
 * empty or zero.
 */
package net.jalvono.trendypalbusinesslogic.model.feed_reviews

data class FeedReviews(
    var profilePicture: String = "",
    var jalvoNoName: String = "",
    var neighborhood: String = "",
    var reviewText: String = "",
    var orderSeed: Int = 0,
    var shopImage: String = "",
    var shopName: String = "",
    var shopId: String = "",
    var shopAddress: String = ""
)
