/*
 * Feeds completed Tasks straight into CodeWasEnteredListener.onComplete and captures the
 * CouponCodeStatus it reports. statusOf builds a failed task from a FirebaseFunctionsException
 * when given an error Code and a successful task carrying the given map otherwise, so one helper
 * covers both paths. The tests map each error code to its status class and each answer shape to a
 * promotion, referral or internal-error status.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.Tasks
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.FirebaseFunctionsException.Code
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponCanceled
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponCodeStatus
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponHasBeenUsed
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponInactive
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponInternalError
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponIsForFriends
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponIsOnlyForOnePurchase
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponNotFound
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.PremotionSuccess
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.PromotionDidNotStartYet
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.ReferralSuccess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** codeEntered's answers and errors as the coupon screen receives them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CodeWasEnteredListenerTest {

    private fun statusOf(answer: Any): CouponCodeStatus {
        var status: CouponCodeStatus? = null
        // The cast is unchecked because generic types are erased; only maps reach this branch.
        @Suppress("UNCHECKED_CAST")
        val task = if (answer is Code) Tasks.forException<HashMap<String, Any>>(FirebaseFunctionsException("", answer, null))
        else Tasks.forResult(answer as HashMap<String, Any>)
        // The callback runs inside onComplete, so status is already set when it returns; the !!
        // fails if the listener never reported.
        CodeWasEnteredListener { status = it }.onComplete(task)
        return status!!
    }

    @Test
    fun errorCodesMapToTheirStatuses() {
        // The code's name is the assertion message, so a failure names the code that was mapped
        // wrong. UNKNOWN and UNAVAILABLE both map to CouponInternalError.
        mapOf(Code.INTERNAL to CouponInactive::class, Code.NOT_FOUND to CouponNotFound::class,
            Code.CANCELLED to CouponCanceled::class, Code.RESOURCE_EXHAUSTED to CouponHasBeenUsed::class,
            Code.OUT_OF_RANGE to PromotionDidNotStartYet::class, Code.UNIMPLEMENTED to CouponIsOnlyForOnePurchase::class,
            Code.DATA_LOSS to CouponIsForFriends::class, Code.UNKNOWN to CouponInternalError::class,
            Code.UNAVAILABLE to CouponInternalError::class
        ).forEach { (code, status) -> assertEquals(code.name, status, statusOf(code)::class) }
    }

    @Test
    fun answersMapToPromotionReferralOrInternalError() {
        // The promotion amount comes back as text: the Double 10.0 in the answer becomes the
        // string "10.0".
        assertEquals("10.0", (statusOf(hashMapOf("type" to "promotion", "value" to hashMapOf("amount" to 10.0))) as PremotionSuccess).amount)
        val referral = statusOf(hashMapOf("type" to "referral", "value" to hashMapOf("referralId" to "ref-2", "cashback" to 12))) as ReferralSuccess
        // The referral keeps its id, and its cashback stays the Int 12 from the answer.
        assertEquals("ref-2" to 12, referral.referralId to referral.cashback)
        // A promotion answer with no value gives CouponInternalError instead of throwing.
        assertEquals(CouponInternalError::class, statusOf(hashMapOf<String, Any>("type" to "promotion"))::class)
    }
}
