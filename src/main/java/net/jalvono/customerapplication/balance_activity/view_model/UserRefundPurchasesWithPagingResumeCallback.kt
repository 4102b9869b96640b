/*
 * Turns a callback that delivers a Purchase list into a coroutine resume, so the suspended caller
 * gets the list as its result.
 */
package net.jalvono.customerapplication.balance_activity.view_model

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

internal class UserRefundPurchasesWithPagingResumeCallback(private val continuation: Continuation<ArrayList<Purchase>>): (ArrayList<Purchase>) -> Unit {

    override fun invoke(userRefundPurchases: ArrayList<Purchase>) {
        // A continuation accepts only one resume.
        continuation.resume(userRefundPurchases)
    }
}
