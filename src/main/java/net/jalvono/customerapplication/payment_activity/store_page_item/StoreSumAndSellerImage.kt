/*
 * StorePageItem with a seller image string defaulting to empty and a Float sum defaulting to 0f.
 */
package net.jalvono.customerapplication.payment_activity.store_page_item

class StoreSumAndSellerImage(val sellerImage: String = "", val purchaseSum: Float = 0f) :
    StorePageItem() {
}
