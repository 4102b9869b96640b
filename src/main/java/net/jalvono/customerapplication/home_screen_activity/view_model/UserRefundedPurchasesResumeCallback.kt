/*
 * Bridges a callback that delivers refunded purchases to a suspended coroutine, which resumes with
 * that exact list when the callback runs.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import java.util.ArrayList

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

class UserRefundedPurchasesResumeCallback(private val continuation: Continuation<ArrayList<Purchase>>):
    Function1<ArrayList<Purchase>, Unit> {
    override fun invoke(purchaseList: ArrayList<Purchase>) {
        // This must run at most once per continuation, because resuming twice is an error.
        continuation.resume(purchaseList)
    }
}
