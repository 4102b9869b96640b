/*
 * Mutable customer view of a user; every field has a default, so the secondary constructor can
 * fill values from a UserExpansion.
 */
package net.jalvono.trendypalbusinesslogic.model.customer

import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

data class UserExpansionOfCustomer(
    var email: String = "",
    var facebookId: String = "",
    var name: String = "",
    var imageURL: String = "",
    var userExpansionId: String = ""
) {
    /**
     * Copies the image URL, name, email and uid, storing uid as userExpansionId; facebookId keeps
     * its default.
     */
    constructor(userExpansion: UserExpansion) : this() {
        imageURL = userExpansion.imageURL
        name = userExpansion.name
        email = userExpansion.email
        userExpansionId = userExpansion.uid
    }
}
