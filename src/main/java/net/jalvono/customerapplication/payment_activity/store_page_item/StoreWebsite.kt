/*
 * StorePageItem carrying one website string, which defaults to empty.
 */
package net.jalvono.customerapplication.payment_activity.store_page_item

class StoreWebsite(val website: String = "") : StorePageItem() {
}
