/*
 * Builds a fixed three-row enter-coupon list and tracks the typed code. The callback of the
 * edit-text row writes couponCode, and the observer on couponCode switches the confirm button on
 * or off. Confirm and close go to the activity view model, while clear resets the code here.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.enter_coupon_code

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.properties.Delegates
import net.jalvono.customerapplication.strings_factory.StringsFactory

class EnterCouponCodeViewModel(val activityViewModel: EnterCouponCodeViewModelInterface): ViewModel() {
    val liveCouponCodeObjArr = MutableLiveData<ArrayList<EnterCouponCodeObj>>()
    val liveIsConfirmBtnActive = MutableLiveData<Boolean>()
    val liveClearCouponText = MutableLiveData<Boolean>()

    val liveErrorMessage = activityViewModel.liveErrorMessage

    val liveIsWaitingForAnswer = activityViewModel.liveIsWaitingForAnswer
    /**
     * Starts empty, so the button turns on with the first non-empty text: "A" has length 1, and 1
     * > 0.
     */
    var couponCode:String by Delegates.observable("") { property, oldValue, newValue ->
        liveIsConfirmBtnActive.value = newValue.length > 0
    }

    init {
        val arr=arrayListOf<EnterCouponCodeObj>()

        arr.add(EnterCouponHeadline(StringsFactory.getStringFromFactory(StringsFactory.couponCodePage.coupon_title)))
        arr.add(EnterCouponImage())

        arr.add(EnterCouponEditText() {couponCode = it})

        liveCouponCodeObjArr.value = arr
    }

    fun closeEnterCouponCode() {
        activityViewModel.closeEnterCouponCodeScreen()
    }

    fun confirmCoupon() {
        activityViewModel.confirmCouponCode(couponCode)
    }

    /**
     * Resetting the code also turns confirm off; the flag then tells the view to empty its field.
     */
    fun clearCodeText() {
        couponCode = ""
        liveClearCouponText.value = true
    }
}
