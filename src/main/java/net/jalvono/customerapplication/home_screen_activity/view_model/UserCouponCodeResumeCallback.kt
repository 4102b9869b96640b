/*
 * Resumes a suspended caller with a list of balance-history entries for coupon codes. It works the
 * same way as the history callback and has the same element type.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import java.util.ArrayList

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import net.jalvono.trendypalbusinesslogic.model.user_expansion.BalanceHistoryOfUserExpansion

class UserCouponCodeResumeCallback(private val continuation: Continuation<ArrayList<BalanceHistoryOfUserExpansion>>):
    Function1<ArrayList<BalanceHistoryOfUserExpansion>, Unit> {
    override fun invoke(arr: ArrayList<BalanceHistoryOfUserExpansion>) {
        // Each continuation may be resumed only once, so this must not fire twice.
        continuation.resume(arr)
    }
}
