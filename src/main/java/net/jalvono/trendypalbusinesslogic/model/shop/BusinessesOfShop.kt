/*
 * Holds the part of a Business needed alongside a shop: Stripe id, currency, website and the
 * owning user expansion. The secondary constructors copy these fields from a Business, and one
 * also wraps a UserExpansion.
 */
package net.jalvono.trendypalbusinesslogic.model.shop

import net.jalvono.trendypalbusinesslogic.model.business.Business
import net.jalvono.trendypalbusinesslogic.model.business.UserExpansionOfBusiness
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

data class BusinessesOfShop(
    var stripeId: String = "",
    var currency: String = "usd",
    var website: String = "",
    var userExpansionId: String = "",
    var userExpansion: UserExpansionOfBusiness = UserExpansionOfBusiness()
) {
    constructor(businesses: Business, userExpansion: UserExpansion) : this(
        stripeId = businesses.stripeId,
        currency = businesses.currency,
        userExpansion = UserExpansionOfBusiness(userExpansion),
        website = businesses.website,
        userExpansionId = businesses.userExpansionId
    )

    /**
     * Use when no UserExpansion is loaded: userExpansionId is still copied, but userExpansion
     * stays an empty UserExpansionOfBusiness.
     */
    constructor(businesses: Business) : this(
        stripeId = businesses.stripeId,
        currency = businesses.currency,
        website = businesses.website,
        userExpansionId = businesses.userExpansionId,
        userExpansion = UserExpansionOfBusiness()
    )
}
