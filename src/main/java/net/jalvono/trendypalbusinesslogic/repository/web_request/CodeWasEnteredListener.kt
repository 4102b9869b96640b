/*
 * Turns the completion of a code-entry call into one CouponCodeStatus, covering both promotion and
 * referral codes. Failures are logged, and their FirebaseFunctionsException code selects a coupon
 * error status. A success carries a "type" string and a nested "value" map, and the type decides
 * which success status is built from that map. Parsing runs inside a try block, so a malformed
 * reply reports CouponInternalError instead of escaping onComplete.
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
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponIsForFriends
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponIsOnlyForOnePurchase
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponNotFound
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.PremotionSuccess
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.PromotionDidNotStartYet
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.ReferralSuccess
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponCodeStatus

internal class CodeWasEnteredListener(
    private val function : (CouponCodeStatus) -> Unit) : OnCompleteListener<HashMap<String, Any>> {
    override fun onComplete(task: Task<HashMap<String, Any>>) {
        if (!task.isSuccessful) {
            val e = task.exception
            Crashlytics.logException(e)
            // Failures without a FirebaseFunctionsException report CouponInternalError.
            if (e is FirebaseFunctionsException) {
                val code = e.code
                when (code) {

                    // Same code table as promo activation, plus OUT_OF_RANGE, UNIMPLEMENTED and
                    // DATA_LOSS, which map to PromotionDidNotStartYet, CouponIsOnlyForOnePurchase
                    // and CouponIsForFriends.
                    FirebaseFunctionsException.Code.UNKNOWN -> function.invoke(CouponInternalError())
                    FirebaseFunctionsException.Code.INVALID_ARGUMENT -> function.invoke(CouponInternalError())
                    FirebaseFunctionsException.Code.CANCELLED -> function.invoke(CouponCanceled())
                    FirebaseFunctionsException.Code.RESOURCE_EXHAUSTED -> function.invoke(CouponHasBeenUsed())
                    FirebaseFunctionsException.Code.NOT_FOUND -> function.invoke(CouponNotFound())

                    FirebaseFunctionsException.Code.FAILED_PRECONDITION -> function.invoke(CouponInternalError())

                    FirebaseFunctionsException.Code.INTERNAL -> function.invoke(CouponInactive())

                    FirebaseFunctionsException.Code.OUT_OF_RANGE -> function.invoke(PromotionDidNotStartYet())

                    FirebaseFunctionsException.Code.UNIMPLEMENTED -> function.invoke(CouponIsOnlyForOnePurchase())

                    FirebaseFunctionsException.Code.DATA_LOSS -> function.invoke(CouponIsForFriends())

                    else -> function.invoke(CouponInternalError())
                }
            } else {
                function.invoke(CouponInternalError())
            }

        } else {
            try {
                // Both entries are read before branching, so a reply without a "value" map fails
                // the cast and reports CouponInternalError even for a known type.
                val result = task.result!!["type"].toString()
                val map = task.result!!["value"] as HashMap<String, Any>
                // A type other than "promotion" or "referral" matches no branch, and no status is
                // reported.
                when (result) {
                    "promotion" -> {
                        val value = map["amount"].toString()
                        function.invoke(PremotionSuccess(value))
                    }
                    "referral" -> {
                        // Example: value {"referralId": "r1", "cashback": 5} gives
                        // ReferralSuccess("r1", 5). A cashback that is missing or not an Int makes
                        // the cast throw and falls to the catch.
                        val id = map["referralId"].toString()
                        val cash = map["cashback"] as Int
                        function.invoke(ReferralSuccess(id, cash))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The catch also covers the callback itself, so a success callback that throws is
                // invoked a second time with CouponInternalError.
                function.invoke(CouponInternalError())
            }

        }
    }
}
