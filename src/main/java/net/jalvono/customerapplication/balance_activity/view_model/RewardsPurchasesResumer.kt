/*
 * Wraps a coroutine Continuation as a callback taking an ArrayList of Purchase and resumes it with
 * that list, letting a callback API feed a suspending function.
 */
package net.jalvono.customerapplication.balance_activity.view_model

import java.util.ArrayList

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

internal class RewardsPurchasesResumer(private val continuation: Continuation<Any?>) :
    (ArrayList<Purchase>) -> Unit {
    override fun invoke(purchaseList: ArrayList<Purchase>) {
        continuation.resume(purchaseList)
    }
}
