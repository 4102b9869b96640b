/*
 * StorePageItem subtype with no fields, so its class is all it carries.
 */
package net.jalvono.customerapplication.payment_activity.store_page_item

class StorePurchasePaymentInfo : StorePageItem() {
}
