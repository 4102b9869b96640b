/*
 * Converts a callback that delivers BalanceHistoryOfUserExpansion entries into a coroutine resume
 * for the stored continuation.
 */
package net.jalvono.customerapplication.balance_activity.view_model

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.jalvono.trendypalbusinesslogic.model.user_expansion.BalanceHistoryOfUserExpansion

internal class UserCouponCodeResumeCallback(private val continuation: Continuation<ArrayList<BalanceHistoryOfUserExpansion>>): (ArrayList<BalanceHistoryOfUserExpansion>) -> Unit {

    override fun invoke(userCouponCodeList: ArrayList<BalanceHistoryOfUserExpansion>) {
        // Resumes with the received list as it is, empty or not; calling it again on the same
        // continuation breaks the one-resume rule.
        continuation.resume(userCouponCodeList)
    }
}
