/*
 * StorePageItem keeping the caller's ArrayList of Purchase by reference, so later changes to that
 * list show here.
 */
package net.jalvono.customerapplication.payment_activity.store_page_item

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

class StorePurchasesArray(val purchasesArr: ArrayList<Purchase>) : StorePageItem() {
}
