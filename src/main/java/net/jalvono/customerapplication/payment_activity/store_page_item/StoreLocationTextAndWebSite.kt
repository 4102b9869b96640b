/*
 * StorePageItem pairing a required LocationData with a website string that defaults to empty.
 */
package net.jalvono.customerapplication.payment_activity.store_page_item

import net.jalvono.trendypalbusinesslogic.model.location_data.LocationData

class StoreLocationTextAndWebSite(val locationData: LocationData, val website: String = "") :
    StorePageItem() {
}
