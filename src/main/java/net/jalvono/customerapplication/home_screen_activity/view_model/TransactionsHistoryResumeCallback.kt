/*
 * Turns a callback-style fetch of balance history into a coroutine result. The caller suspends and
 * wraps its continuation here. When the callback fires, the list is handed back as the suspended
 * call's return value.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import java.util.ArrayList

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import net.jalvono.trendypalbusinesslogic.model.user_expansion.BalanceHistoryOfUserExpansion

class TransactionsHistoryResumeCallback(private val continuation: Continuation<ArrayList<BalanceHistoryOfUserExpansion>>):
    Function1<ArrayList<BalanceHistoryOfUserExpansion>, Unit> {
    /**
     * Call this only once, because resuming the same continuation twice is an error.
     */
    override fun invoke(history: ArrayList<BalanceHistoryOfUserExpansion>) {
        continuation.resume(history)
    }
}
