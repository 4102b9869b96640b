/*
 * Builds the items the first share-and-earn screen shows from the purchases that the activity view
 * model reports as shareable. Construction shows the spinner and requests those purchases. The
 * callback then fills liveShareEarnObjArr in one of two layouts and stops the spinner. Click
 * handlers pass straight back to the activity view model.
 */
package net.jalvono.customerapplication.share_and_earn.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.ArrayList

import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

class ShareEarnFirstScreenViewModel(val activityViewModel: ShareEarnFirstScreenViewModelInterface) : ViewModel() {

    val liveShareEarnObjArr = MutableLiveData<ArrayList<ShareEarnObj>>()
    val liveShowGoShopping = MutableLiveData<Boolean>()

    init {

        // The spinner is shown before the request, and each fill method stops it, so it stays up
        // until the callback fills the list.
        activityViewModel.showSpinner()
        activityViewModel.getPurchasesThatCanBeShared {
            if (it.isEmpty()) {
                fillTheLiveShareEarnObjArrEmptyMode()
            } else {
                fillTheLiveShareEarnObjArrWithShops(it)
            }
        }

    }

    /**
     * Given three purchases, the list is a paragraph, then a count of 3, then three purchase items
     * in the order received.
     */
    private fun fillTheLiveShareEarnObjArrWithShops(shopsArr: ArrayList<Purchase>) {

        val arr = ArrayList<ShareEarnObj>()
        arr.add(ShareEarnTextParagraph(StringsFactory.getStringFromFactory(StringsFactory.share.shareshops_history_paragraph)))
        arr.add(ShareEarnNumberOfShopYouCanShare(shopsArr.size))

        for (currPurchase in shopsArr) {
            arr.add(ShareEarnPurchase(currPurchase))
        }

        liveShareEarnObjArr.value = arr
        activityViewModel.stopSpinner()
    }

    /**
     * This layout has no count and no purchase items, and liveShowGoShopping is set before the
     * list is published.
     */
    private fun fillTheLiveShareEarnObjArrEmptyMode() {
        liveShowGoShopping.value = true

        val arr = ArrayList<ShareEarnObj>()
        arr.add(ShareEarnSecondHeadline(StringsFactory.getStringFromFactory(StringsFactory.share.shareshops_nohistory_subtitle)))
        arr.add(ShareEarnTextParagraph(StringsFactory.getStringFromFactory(StringsFactory.share.shareshops_nohistory_paragraph)))

        liveShareEarnObjArr.value = arr
        activityViewModel.stopSpinner()
    }

    fun goShoppingWasClicked() {
        activityViewModel.goShoppingWasClicked()
    }

    fun closeShareEarn() {
        activityViewModel.closeShareEarn()
    }

}
