/*
 * Sets the contract between the shops map UI and its view model. The UI observes four LiveData
 * streams (shown shop, hide request, all visible shops, close request) and calls the action
 * methods to drive them.
 */
package net.jalvono.customerapplication.shops_map_activity.view_model

import androidx.lifecycle.LiveData

import net.jalvono.trendypalbusinesslogic.model.shop.Shop

interface ShopsMapViewModelInterface {
    val liveShopToShow: LiveData<Shop>

    val liveHideTheShop: LiveData<Boolean>

    val liveLiveShopsArray: LiveData<ArrayList<Shop>>

    val liveCloseMap: LiveData<Boolean>

    fun hideTheShop()

    /**
     * The implementation clears the hide flag back to false.
     */
    fun shopWasHidden()

    fun markerWasClicked(shop:Shop)

    fun enterShopPageIfLoggedIn(openShopFunction: () -> Unit, openLoginFunction: () -> Unit)

    fun closeTheMap()
}
