/*
 * StorePageItem carrying one phone number string, which defaults to empty.
 */
package net.jalvono.customerapplication.payment_activity.store_page_item

class StorePhone(val phone: String = "") : StorePageItem() {
}
