/*
 * Pairs a shop with referrer details and a cash-back badge.
 */
package net.jalvono.trendypalbusinesslogic.model.shop

class ShopWithCashBack(
    val shop: Shop,
    val referringUserExpansionImage: String? = "",
    val referringUserExpansionName: String? = "",
    val cashBackBadge: String
) : SealedShop( ) {
    /**
     * Equality is left to the parent class.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals( other )
    }
}
