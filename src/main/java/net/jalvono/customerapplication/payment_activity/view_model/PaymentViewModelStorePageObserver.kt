/*
 * Flattens the keyed store page map into the ordered item list shown on screen and publishes it on
 * every assignment. Keys are read in a fixed order, and missing or null entries are skipped. Each
 * value is cast to StorePageItem, except previous purchases, which expand into one row per
 * purchase.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import net.jalvono.customerapplication.payment_activity.store_page_item.StorePageItem
import net.jalvono.customerapplication.payment_activity.store_page_item.StorePurchasesArray
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreSinglePurchase

class PaymentViewModelStorePageObserver(initialValue: HashMap<Any?, Any?>, val viewModel: PaymentViewModel) : ObservableProperty<HashMap<Any?, Any?>>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: HashMap<Any?, Any?>,
        newValue: HashMap<Any?, Any?>
    ) {
        val tmpStorePageItems = newValue
        // A new list is built per change, so entries removed from the map are not carried over.
        val storePageItems = arrayListOf<StorePageItem>()

        // The insertion order into the list defines the order of appearance on the screen
        tmpStorePageItems[viewModel.STORE_NUMBER_OF_IMAGES]?.let { storePageItems.add(it as StorePageItem) }
        tmpStorePageItems[viewModel.STORE_NAME]?.let { storePageItems.add(it as StorePageItem) }
        tmpStorePageItems[viewModel.SELLER_IMAGE]?.let { storePageItems.add(it as StorePageItem) }
        tmpStorePageItems[viewModel.SHOP_DESCRIPTION]?.let { storePageItems.add(it as StorePageItem) }
        tmpStorePageItems[viewModel.STORE_PURCHASE_PAYMENT_INFO]?.let { storePageItems.add(it as StorePageItem) }
        // For example, a name entry, a purchases array with two purchases and a map entry give
        // [name, purchase, purchase, map]. An empty purchases array adds no rows.
        tmpStorePageItems[viewModel.STORE_PREVIOS_PURCHASES]?.let { (it as StorePurchasesArray).purchasesArr.forEach { purchase -> storePageItems.add(StoreSinglePurchase(purchase)) } }
        tmpStorePageItems[viewModel.STORE_LOCATION_DATA_MAP]?.let { storePageItems.add(it as StorePageItem) }
        tmpStorePageItems[viewModel.STORE_LOCATION_DATA_TEXT_AND_WEBSITE]?.let { storePageItems.add(it as StorePageItem) }
        tmpStorePageItems[viewModel.STORE_LOCATION_SHOP_TYPES]?.let { storePageItems.add(it as StorePageItem) }

        // The list is published even when it is empty.
        viewModel.liveStorePageItems.value = storePageItems
    }
}
