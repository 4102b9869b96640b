/*
 * StorePageItem holding a tag list whose default has one element, so it is not empty by default.
 */
package net.jalvono.customerapplication.payment_activity.store_page_item

class StoreTags(val tags: List<String> = listOf("")) : StorePageItem() {
}
