package net.jalvono.trendypalbusinesslogic.model.shop

/**
 * Contains information about Shop useful for Customer.
 */
data class ShopCustomer(
    /**
     * @return - Number of friends bought in shop.
     */
    val numberOfFriendsBoughtInShop: Int = 0,
    /**
     * @return - Amount spent by logged in user.
     */
    val amountSpentInShop: Double = 0.0,
    /**
     * @return - Number of times logged in User visited Shop.
     */
    val numberOfTimesVisitedTheShop: Int = 0,
    /**
     * @return - Amount spent by friends.
     */
    val amountSpentByFriends: Double = 0.0,
    val numberOfShares: Int = 0,
    /**
     * @return - Number of friends who clicked on shop.
     */
    val numberOfFriendsClickedOnShop: Int = 0
)
