/*
 * StorePageItem wrapping one required LocationData value, which has no default.
 */
package net.jalvono.customerapplication.payment_activity.store_page_item

import net.jalvono.trendypalbusinesslogic.model.location_data.LocationData

class StoreLocationMap(val locationData: LocationData) : StorePageItem() {
}
