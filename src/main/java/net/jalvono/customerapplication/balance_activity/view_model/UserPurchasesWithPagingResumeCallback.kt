/*
 * Bridges a callback that delivers a list of Purchase objects to a coroutine by resuming the held
 * continuation with it.
 */
package net.jalvono.customerapplication.balance_activity.view_model

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

internal class UserPurchasesWithPagingResumeCallback(private val continuation: Continuation<ArrayList<Purchase>>): (ArrayList<Purchase>) -> Unit {

    override fun invoke(userPurchases: ArrayList<Purchase>) {
        // Must run at most once per continuation.
        continuation.resume(userPurchases)
    }
}
