/*
 * StorePageItem holding shop name and description, both defaulting to empty, plus a required type
 * list.
 */
package net.jalvono.customerapplication.payment_activity.store_page_item

class StoreDescriptionAndType(
    val shopDescription: String = "",
    val shopName: String = "",
    val shopType: List<String>
) : StorePageItem() {
}
