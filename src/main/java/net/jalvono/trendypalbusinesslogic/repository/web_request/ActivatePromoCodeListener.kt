/*
 * Turns the completion of a promo-code activation call into one CouponCodeStatus for the callback
 * it holds. A failed task is logged to Crashlytics, and its FirebaseFunctionsException code is
 * mapped to a coupon status. A successful task carries a map whose "amount" entry becomes a
 * PremotionSuccess. Each branch invokes the callback once, so a caller gets a single status per
 * completed task.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctionsException
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponCanceled
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponHasBeenUsed
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponInactive
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponInternalError
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponNotFound
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.PremotionSuccess
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponCodeStatus

internal class ActivatePromoCodeListener(
    private val functionForCouponCodeStatus : (CouponCodeStatus) -> Unit) : OnCompleteListener<HashMap<String, Any>> {
    override fun onComplete(task: Task<HashMap<String, Any>>) {
        if (!task.isSuccessful) {
            val e = task.exception
            // Every failure is logged before it is mapped, so Crashlytics sees the exception
            // whatever status the user is given.
            Crashlytics.logException(e)
            // A failure whose exception is not a FirebaseFunctionsException is reported as
            // CouponInternalError.
            if (e is FirebaseFunctionsException) {
                val code = e.code
                when (code) {

                    // UNKNOWN, INVALID_ARGUMENT and FAILED_PRECONDITION, like any code not listed,
                    // all give CouponInternalError, so only CANCELLED, RESOURCE_EXHAUSTED,
                    // NOT_FOUND and INTERNAL give the user a specific reason.
                    FirebaseFunctionsException.Code.UNKNOWN -> functionForCouponCodeStatus.invoke(CouponInternalError())
                    FirebaseFunctionsException.Code.INVALID_ARGUMENT -> functionForCouponCodeStatus.invoke(CouponInternalError())
                    FirebaseFunctionsException.Code.CANCELLED -> functionForCouponCodeStatus.invoke(CouponCanceled())
                    FirebaseFunctionsException.Code.RESOURCE_EXHAUSTED -> functionForCouponCodeStatus.invoke(CouponHasBeenUsed())
                    FirebaseFunctionsException.Code.NOT_FOUND -> functionForCouponCodeStatus.invoke(CouponNotFound())

                    FirebaseFunctionsException.Code.FAILED_PRECONDITION -> functionForCouponCodeStatus.invoke(CouponInternalError())

                    // INTERNAL is reported as an inactive coupon, not as an internal error, so
                    // changing this line changes what the user is told.
                    FirebaseFunctionsException.Code.INTERNAL -> functionForCouponCodeStatus.invoke(CouponInactive())

                    else -> functionForCouponCodeStatus.invoke(CouponInternalError())
                }
            } else {
                functionForCouponCodeStatus.invoke(CouponInternalError())
            }

        } else {
            // The amount is passed on as text. An "amount" of Int 10 gives PremotionSuccess("10"),
            // a missing key gives "null", and a null result map throws here without reporting any
            // status.
            functionForCouponCodeStatus.invoke(PremotionSuccess(task.result!!["amount"].toString()))
        }
    }
}
