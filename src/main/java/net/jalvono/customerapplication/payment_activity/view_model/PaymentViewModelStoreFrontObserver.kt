/*
 * Turns the keyed store front map into an ordered list of store page items and publishes it to
 * live data on every assignment. Each key is looked up in a fixed order, and absent or null
 * entries are skipped. Every present value must be a StorePageItem, or the cast throws
 * ClassCastException.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import net.jalvono.customerapplication.payment_activity.store_page_item.StorePageItem

class PaymentViewModelStoreFrontObserver(initialValue: HashMap<Any?, Any?>, val viewModel: PaymentViewModel) : ObservableProperty<HashMap<Any?, Any?>>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: HashMap<Any?, Any?>,
        newValue: HashMap<Any?, Any?>
    ) {
        val tmpStoreFrontItem = newValue
        // The list is built fresh each time, so it holds only the entries present in the new map.
        // For example, a map with just the website and phone keys yields [website, phone].
        val storeFrontItems = arrayListOf<StorePageItem>()

        // The insertion order into the list defines the order of appearance on the screen
        tmpStoreFrontItem[viewModel.STORE_FRONT_STORE_IMAGE_CIRCLES]?.let { storeFrontItems.add(it as StorePageItem) }
        tmpStoreFrontItem[viewModel.STORE_FRONT_ENTER_COUPUN_CODE]?.let { storeFrontItems.add(it as StorePageItem) }
        tmpStoreFrontItem[viewModel.STORE_FRONT_STORE_WEBSITE]?.let { storeFrontItems.add(it as StorePageItem) }
        tmpStoreFrontItem[viewModel.STORE_FRONT_STORE_OPENING_HOURS]?.let { storeFrontItems.add(it as StorePageItem) }
        tmpStoreFrontItem[viewModel.STORE_FRONT_STORE_PHONE]?.let { storeFrontItems.add(it as StorePageItem) }
        tmpStoreFrontItem[viewModel.STORE_FRONT_STORE_LOCATION_TEXT]?.let { storeFrontItems.add(it as StorePageItem) }
        tmpStoreFrontItem[viewModel.STORE_FRONT_STORE_LOCATION_MAP]?.let { storeFrontItems.add(it as StorePageItem) }
        tmpStoreFrontItem[viewModel.STORE_FRONT_STORE_DESCRIPTION]?.let { storeFrontItems.add(it as StorePageItem) }

        // A new list object is published on every assignment, even when the map's content is
        // unchanged.
        viewModel.liveStoreFrontArr.value = storeFrontItems
    }

}
