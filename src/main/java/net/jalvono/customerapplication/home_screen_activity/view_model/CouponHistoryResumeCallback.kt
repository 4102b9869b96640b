/*
 * Turns a one-shot balance-history callback into coroutine resumption by resuming the wrapped
 * continuation with the delivered list. It must fire at most once, since resuming a continuation
 * twice throws IllegalStateException.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.jalvono.trendypalbusinesslogic.model.user_expansion.BalanceHistoryOfUserExpansion

internal class CouponHistoryResumeCallback(
    private val continuation: Continuation<ArrayList<BalanceHistoryOfUserExpansion>>
) : (ArrayList<BalanceHistoryOfUserExpansion>) -> Unit {
    override fun invoke(history: ArrayList<BalanceHistoryOfUserExpansion>) {
        continuation.resume(history)
    }
}
