/*
 * Backs the shops map screen. At construction it asks the repository for all visible shops, and it
 * keeps the shop whose details are shown plus a hide flag and a close flag as LiveData. Marker
 * clicks switch or toggle the shown shop. An empty Shop() means that nothing is shown. Opening a
 * shop goes through a repository login check first.
 */
package net.jalvono.customerapplication.shops_map_activity.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

class ShopsMapViewModel(
        private val repository: RepositoryInterface
) : ViewModel(), ShopsMapViewModelInterface {

    private val liveShopsArr = MutableLiveData<ArrayList<Shop>>()

    private fun assignLiveShopsArray(shopsArrFromDb : ArrayList<Shop>){
        liveShopsArr.value = shopsArrFromDb
    }

    private val _liveShopToShow = MutableLiveData<Shop>()

    private val _liveHideTheShop = MutableLiveData<Boolean>()

    private val _liveCloseMap = MutableLiveData<Boolean>()

    init {
        // The shops list stays null until the repository calls assignLiveShopsArray.
        repository.getAllVisibleShops(this::assignLiveShopsArray)
    }

    override val liveCloseMap: LiveData<Boolean>
        get() = _liveCloseMap

    override fun closeTheMap() {
        _liveCloseMap.value = true
    }

    override fun shopWasHidden() {
        // Resets the hide flag to false so a consumed hide request is not delivered again.
        _liveHideTheShop.value = false
    }

    override val liveHideTheShop: LiveData<Boolean>
        get() = _liveHideTheShop

    override fun hideTheShop() {
        // The shown shop is cleared before the hide flag is raised, so observers see the empty
        // Shop() first.
        _liveShopToShow.value = Shop()
        _liveHideTheShop.value = true
    }

    /**
     * The repository's login result picks which of the two callbacks runs.
     */
    override fun enterShopPageIfLoggedIn(openShopFunction: () -> Unit, openLoginFunction: () -> Unit) {
        repository.isUserLoggedInIdentified {
            if (it) openShopFunction()
            else openLoginFunction()
        }
    }

    override val liveShopToShow: LiveData<Shop>
        get() = _liveShopToShow

    override val liveLiveShopsArray: LiveData<ArrayList<Shop>>
        get() = liveShopsArr

    /**
     * With nothing shown, or with a different shop shown, the clicked shop becomes the shown shop.
     * A click on the same documentId as the shown shop goes to hideTheShop instead.
     */
    override fun markerWasClicked(shop: Shop) {
        if (_liveShopToShow.value != null) {
            // Clicking the marker of the shop already shown clears it and hides the shop
            if (_liveShopToShow.value!!.documentId == shop.documentId) {
                _liveShopToShow.value =
                        Shop()
                hideTheShop()
            } else {
                _liveShopToShow.value =
                        shop
            }
        } else {
            _liveShopToShow.value =
                    shop
        }

    }
}
