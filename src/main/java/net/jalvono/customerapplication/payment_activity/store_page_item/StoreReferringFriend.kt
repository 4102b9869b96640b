/*
 * StorePageItem holding a referring friend's image URL and name, both defaulting to empty.
 */
package net.jalvono.customerapplication.payment_activity.store_page_item

class StoreReferringFriend(
    val referringFriendImageUrl: String = "",
    val referringFriendName: String = ""
) : StorePageItem() {
}
