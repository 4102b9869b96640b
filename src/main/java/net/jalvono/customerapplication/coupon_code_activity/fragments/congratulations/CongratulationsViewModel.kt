/*
 * Builds, once at construction, the ordered rows of the congratulations screen, choosing the row
 * set from the kind of state object the activity view model holds: referral, promotion or deep
 * link. The rows are published through congratulationsObjArr, while button and load events are
 * forwarded unchanged to the activity view model, which also supplies the shop flag.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.congratulations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.jalvono.customerapplication.coupon_code_activity.view_model.TypeDeepLink
import net.jalvono.customerapplication.coupon_code_activity.view_model.TypePromotion
import net.jalvono.customerapplication.coupon_code_activity.view_model.TypeReferral
import net.jalvono.customerapplication.strings_factory.StringsFactory

class CongratulationsViewModel(val activityViewModel: CongratulationsViewModelInterface): ViewModel() {
    /**
     * Has no value when the state object is none of the three kinds, because no fill method runs
     * then.
     */
    val congratulationsObjArr = MutableLiveData<ArrayList<CongratulationsObj>>()

    /**
     * A plain state object, not LiveData, read once when this view model is built.
     */
    val congratulationsStateObjValue = activityViewModel.liveCongratulationsStateObjValue
    val liveComingFromShop = activityViewModel.liveComingFromShop

    init {
        val obj = activityViewModel.liveCongratulationsStateObjValue
        // Smart casts let each branch pass typed fields, and a promotion passes just its amount.
        if (obj is TypeReferral) {
            fillTheArrReferral(obj)
        } else if (obj is TypePromotion) {
            fillTheArrPromotion(obj.amount)
        } else if (obj is TypeDeepLink) {
            fillTheArrDeepLink(obj)
        }
        }

    fun closeEnterCouponCode() {
        activityViewModel.closeCongratulationsScreen()
    }

    /**
     * Five rows: headline, image and text, cashback, prefilled code, then the start-aligned
     * referrer row.
     */
    private fun fillTheArrDeepLink(obj: TypeDeepLink) {
        val arr = arrayListOf<CongratulationsObj>()

        arr.add(CongratulationsCouponCodeHeadline(StringsFactory.getStringFromFactory(StringsFactory.couponCodePage.coupon_title)))
        arr.add(CongratulationsImageAndText())
        arr.add(CongratulationsCashBack(obj.cashbackPrecentage, obj.shopName))
        arr.add(CongratulationsCodePrefilled(obj.purchaseCode))
        arr.add(CongratulationsViaAlignToStart(obj.referringFreindName, obj.referringFreindPhoto))
        // LiveData's value setter must run on the main thread, so this view model has to be built
        // there.
        congratulationsObjArr.value = arr
    }

    /**
     * Three rows, where the amount row takes the place of the cashback and referrer rows.
     */
    private fun fillTheArrPromotion(amount: Double) {
        val arr = arrayListOf<CongratulationsObj>()

        arr.add(CongratulationsCouponCodeHeadline(StringsFactory.getStringFromFactory(StringsFactory.couponCodePage.coupon_title)))
        arr.add(CongratulationsImageAndText())
        arr.add(CongratulationsAmountAddedToBalnce(amount))
        congratulationsObjArr.value = arr
    }

    /**
     * Four rows: the deep-link list without the prefilled code, using CongratulationsVia instead
     * of the start-aligned row.
     */
    private fun fillTheArrReferral(obj: TypeReferral) {
        val arr = arrayListOf<CongratulationsObj>()

        arr.add(CongratulationsCouponCodeHeadline(StringsFactory.getStringFromFactory(StringsFactory.couponCodePage.coupon_title)))
        arr.add(CongratulationsImageAndText())
        arr.add(CongratulationsCashBack(obj.cashbackPrecentage, obj.shopName))
        arr.add(CongratulationsVia(obj.referringFreindName, obj.referringFreindPhoto))
        congratulationsObjArr.value = arr
    }

    fun shopNowWasClicked() {
        activityViewModel.shopNowWasClicked()
    }

    fun congratulationsWasLoaded() {
        activityViewModel.congratulationsWasLoaded()
    }
}
