/*
 * Adapts a list callback into a coroutine resume, so a suspended caller gets back the
 * BalanceHistoryOfUserExpansion list the callback delivers.
 */
package net.jalvono.customerapplication.balance_activity.view_model

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.jalvono.trendypalbusinesslogic.model.user_expansion.BalanceHistoryOfUserExpansion

internal class TransactionsHistoryResumeCallback(private val continuation: Continuation<ArrayList<BalanceHistoryOfUserExpansion>>): (ArrayList<BalanceHistoryOfUserExpansion>) -> Unit {

    override fun invoke(transactionsHistoryList: ArrayList<BalanceHistoryOfUserExpansion>) {
        // The same list object is passed on, and a continuation may be resumed only once, so this
        // should run a single time.
        continuation.resume(transactionsHistoryList)
    }
}
