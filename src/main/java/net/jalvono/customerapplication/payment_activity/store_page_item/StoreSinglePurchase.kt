/*
 * StorePageItem wrapping one required Purchase value, which has no default.
 */
package net.jalvono.customerapplication.payment_activity.store_page_item

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

class StoreSinglePurchase(val purchase: Purchase) : StorePageItem() {
}
