/*
 * Resumes the wrapped continuation with the purchases list from a callback-style repository call,
 * so a suspending caller receives it; it must fire only once.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

internal class PurchasesResumeCallback(
    private val continuation: Continuation<ArrayList<Purchase>>
) : (ArrayList<Purchase>) -> Unit {
    override fun invoke(purchasesArr: ArrayList<Purchase>) {
        continuation.resume(purchasesArr)
    }
}
