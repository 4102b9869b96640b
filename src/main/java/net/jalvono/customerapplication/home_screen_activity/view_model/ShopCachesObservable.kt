/*
 * On each assignment of cached shop records, parses every record's JSON into a Shop and publishes
 * the list, in cache order, as liveInitialShops; an empty input publishes an empty list.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import com.google.gson.Gson
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import net.jalvono.trendypalbusinesslogic.model.shop.SealedShop
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.repository.local_db.shops_cache.ShopCache

class ShopCachesObservable(
    @Suppress("UNUSED_PARAMETER")
    private val initialValue: List<ShopCache>,
    initial: List<ShopCache>,
    private val viewModel: HomeScreenViewModel
) : ObservableProperty<List<ShopCache>>(initial) {

    override fun afterChange(property: KProperty<*>, oldValue: List<ShopCache>, newValue: List<ShopCache>) {
        val initialShopArr = ArrayList<SealedShop>()
        newValue.forEach {
            // A fresh Gson instance deserializes each record into the concrete Shop class;
            // malformed JSON throws JsonSyntaxException out of this setter.
            initialShopArr.add(Gson().fromJson(it.shopAsJson, Shop::class.java))
        }
        viewModel.liveInitialShops.value = initialShopArr
    }
}
