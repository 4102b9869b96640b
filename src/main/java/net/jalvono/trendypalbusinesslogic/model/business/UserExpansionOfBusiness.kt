package net.jalvono.trendypalbusinesslogic.model.business

import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

/**
* This represents a copy of the UserExpansion data for a business, as held in Business.userExpansion.
*/
data class UserExpansionOfBusiness(var imageURL: String = "", var name: String = "", var email: String = "") {
    /**
     * Takes a one-time snapshot of three fields; later changes to the UserExpansion require
     * building a new copy.
     */
    constructor(userExpansion: UserExpansion) : this() {
        imageURL = userExpansion.imageURL
        name = userExpansion.name
        email = userExpansion.email
    }
}
