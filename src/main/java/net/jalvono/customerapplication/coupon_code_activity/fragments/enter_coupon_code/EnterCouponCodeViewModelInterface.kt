/*
 * The contract the enter-coupon view model needs from its owner: loading and error LiveData, plus
 * confirm and close callbacks.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.enter_coupon_code

import androidx.lifecycle.LiveData

interface EnterCouponCodeViewModelInterface{
    val liveIsWaitingForAnswer: LiveData<Boolean>
    val liveErrorMessage: LiveData<String>

    fun confirmCouponCode(couponCode: String)
    fun closeEnterCouponCodeScreen()
}
