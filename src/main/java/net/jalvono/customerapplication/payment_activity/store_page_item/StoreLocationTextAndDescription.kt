/*
 * StorePageItem holding location text and a description, each defaulting to empty.
 */
package net.jalvono.customerapplication.payment_activity.store_page_item

class StoreLocationTextAndDescription(
    val locationText: String = "",
    val locationDescription: String = ""
) :
    StorePageItem() {
}
