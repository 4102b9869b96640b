package net.jalvono.customerapplication.home_screen_activity.view_model

import net.jalvono.trendypalbusinesslogic.model.shop.Shop

/**
 * Step 3 - Shop has been loaded, update observables and all so that the page can be opened!
 */
internal class ShopLoadedCallback(private val parent: OpenShopLoginCallback): (Shop) -> Unit {
    override fun invoke(shop: Shop) {
        // The shop is published before canPreformAction is re-enabled, which ends the step chain.
        parent.viewModel.liveShopToOpen.value = shop
        parent.viewModel.canPreformAction = true
    }
}
