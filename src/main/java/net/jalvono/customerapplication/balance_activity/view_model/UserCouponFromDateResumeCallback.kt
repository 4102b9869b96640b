/*
 * Adapts a callback that delivers BalanceHistoryOfUserExpansion entries into a coroutine resume on
 * the stored continuation.
 */
package net.jalvono.customerapplication.balance_activity.view_model

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.jalvono.trendypalbusinesslogic.model.user_expansion.BalanceHistoryOfUserExpansion

internal class UserCouponFromDateResumeCallback(private val continuation: Continuation<ArrayList<BalanceHistoryOfUserExpansion>>): (ArrayList<BalanceHistoryOfUserExpansion>) -> Unit {

    override fun invoke(couponsFromDate: ArrayList<BalanceHistoryOfUserExpansion>) {
        // The list is forwarded unchanged, including when empty, and only the first resume of a
        // continuation is valid.
        continuation.resume(couponsFromDate)
    }
}
