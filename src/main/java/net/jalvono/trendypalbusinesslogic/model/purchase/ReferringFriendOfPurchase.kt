/*
 * Holds a referring friend's image URL and display name for a purchase.
 */
package net.jalvono.trendypalbusinesslogic.model.purchase

data class ReferringFriendOfPurchase(
    var imageURL:String = "",
    var name:String = ""
){
}
