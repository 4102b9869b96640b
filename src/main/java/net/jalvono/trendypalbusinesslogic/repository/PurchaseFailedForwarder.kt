package net.jalvono.trendypalbusinesslogic.repository

import net.jalvono.trendypalbusinesslogic.model.purchase_status.PurchaseFailed

/**
 * Class responsible for forwarding the status of a failed purchase.
 */
class PurchaseFailedForwarder(private val purchaseStatusFunction : (PurchaseFailed) -> Unit) :
    (PurchaseFailed) -> Unit {

    /**
     * Function override that takes in [purchaseFailed] and forwards it on to the function that handles the purchase status response.
     * @param purchaseFailed value of the result of the purchase.
     */
    override fun invoke(purchaseFailed: PurchaseFailed) {
        // Passes the same object through unchanged; nothing is handled here beyond forwarding.
        purchaseStatusFunction(purchaseFailed)
    }
}
