package net.jalvono.customerapplication.home_screen_activity.view_model

import kotlin.coroutines.Continuation
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

/**
 * Used to assist in making database calls suspend a coroutine until the value is returned
 */
internal class DeferredRefundPurchasesCallback(private val continuation: Continuation<ArrayList<Purchase>>): (ArrayList<Purchase>) -> Unit {
    /**
     * Resumes only with success. A continuation must be resumed at most once, so invoke this once
     * per call.
     */
    override fun invoke(purchasesArr: ArrayList<Purchase>) {
        continuation.resumeWith(Result.success(purchasesArr))
    }

}
