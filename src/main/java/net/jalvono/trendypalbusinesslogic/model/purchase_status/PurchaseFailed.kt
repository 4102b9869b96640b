/*
 * One purchase outcome: a failure that is retryable by default and carries a message.
 */
package net.jalvono.trendypalbusinesslogic.model.purchase_status

class PurchaseFailed(
        var canTryAgain: Boolean = true,
        var message: String = ""
) : PurchaseStatus()
