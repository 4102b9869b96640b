/*
 * Holds the shop list and, on each assignment, republishes the merged result of
 * addShopsToSealedShops to liveShopItems; the new value itself is not read here.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import net.jalvono.trendypalbusinesslogic.model.shop.SealedShop

class ShopItemsObservable(
    @Suppress("UNUSED_PARAMETER")
    private val initialValue: ArrayList<SealedShop>,
    initial: ArrayList<SealedShop>,
    private val viewModel: HomeScreenViewModel
) : ObservableProperty<ArrayList<SealedShop>>(initial) {

    override fun afterChange(property: KProperty<*>, oldValue: ArrayList<SealedShop>, newValue: ArrayList<SealedShop>) {
        // While search text is present, this setter leaves liveShopItems untouched.
        if (viewModel.searchText.isEmpty()) {
            viewModel.liveShopItems.value = viewModel.addShopsToSealedShops()
        }
    }
}
