/*
 * StorePageItem subtype carrying one Int, cashBackPrecentage, which defaults to 0.
 */
package net.jalvono.customerapplication.payment_activity.store_page_item

class StoreCashback(val cashBackPrecentage: Int = 0) : StorePageItem() {
}
