package net.jalvono.trendypalbusinesslogic.model.business

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

/**
 * @param website represents the website of the business.
 * @param payoutDetailsSet represents whether the business has set their payout details or not.
 * @param numberOfShops represents the number of shops that the business has. 1 means they have one shop.
 * @param currency represents the currency that the business uses.
 * @param lastUpdated represents the last time that the business document was updated. This is set by the server.
 * @param ownerPhotoNeeded represents whether the business owner photo is needed.
 * @param userExpansion a copy of the user expansion so that we don't have to keep on fetching.
 * @param ownerSSNNeeded represents whether the business owner's SSN is needed.
 */
data class Business(
    var userExpansionId: String = "",
    var website: String = "",
    val payoutDetailsSet: Boolean = false,
    val numberOfShops: Int = 1,
    val currency: String = "usd",
    @ServerTimestamp val created: Date? = null,
    @ServerTimestamp val lastUpdated: Date? = null,
    val stripeId: String = "",
    var country: String = "US",
    var ownerPhotoNeeded: Boolean = false,
    var userExpansion: UserExpansionOfBusiness = UserExpansionOfBusiness(),
    var ownerSSNNeeded: Boolean = false
) {
    /**
     * The getter is excluded, so Firestore never writes the id into the document. Declared in the
     * body rather than the constructor, it is also left out of equals, hashCode, copy and
     * toString, so two businesses with different ids can compare equal.
     */
    @get:Exclude
    var id = ""
}
