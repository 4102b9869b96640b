/*
 * Holds a purchase's user details as mutable properties with defaults, so the secondary
 * constructor can start from this() and then overwrite each one.
 */
package net.jalvono.trendypalbusinesslogic.model.purchase

import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

data class UserExpansionOfPurchase(
        var email: String = "",
        var imageURL: String = "",
        var name: String = "",
        var customer: CustomerOfPurchase = CustomerOfPurchase()
) {
    constructor(userExpansion: UserExpansion) : this() {
        this.email = userExpansion.email
        this.imageURL = userExpansion.imageURL
        this.name = userExpansion.name
        // The customer is built from the same expansion rather than passed in.
        this.customer = CustomerOfPurchase(userExpansion)
    }




}
