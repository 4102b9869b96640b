/*
 * StorePageItem holding opening hours as a map from String keys to lists of OpenHoursOfShop.
 */
package net.jalvono.customerapplication.payment_activity.store_page_item

import net.jalvono.trendypalbusinesslogic.model.shop.OpenHoursOfShop

class StoreOpeningHours(val openingHours: Map<String, List<OpenHoursOfShop>>) : StorePageItem() {
}
