package net.jalvono.customerapplication.home_screen_activity.view_model

/**
 * Step 2 - User has been logged in check, load the shop if yes and load signup/login page if false
 */
internal class OpenShopLoginCallback(val viewModel: HomeScreenViewModel, private val shopId: String): (Boolean) -> Unit {
    override fun invoke(loggedIn: Boolean) {
        if (loggedIn) {
            // canPreformAction stays unchanged here. ShopLoadedCallback re-enables it once the
            // shop arrives.
            viewModel.repository.getShop(shopId, ShopLoadedCallback(this))
        } else {
            // Not logged in ends the chain here, so re-enable canPreformAction directly.
            viewModel.liveOpenLogin.value = true
            viewModel.canPreformAction = true
        }
    }
}
