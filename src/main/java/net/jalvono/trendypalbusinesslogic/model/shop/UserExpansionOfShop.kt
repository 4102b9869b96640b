/*
 * Firestore-mapped summary of a user expansion linked to a shop, plus the amount spent by friends.
 */
package net.jalvono.trendypalbusinesslogic.model.shop

import com.google.firebase.firestore.IgnoreExtraProperties
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

@IgnoreExtraProperties
data class UserExpansionOfShop(
    var email :String = "",
    var userExpansionImage :String = "",
    var userExpansionName :String = "",
    var amountSpentByFriends : Double = 0.0
){
    /**
     * Copies the email, image and name; amountSpentByFriends stays at 0.0.
     */
    constructor(userExpansion: UserExpansion) : this() {
        this.email = userExpansion.email
        this.userExpansionImage = userExpansion.imageURL
        this.userExpansionName = userExpansion.name
    }
}
