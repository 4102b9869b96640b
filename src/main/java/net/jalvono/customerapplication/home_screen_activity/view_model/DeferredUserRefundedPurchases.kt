package net.jalvono.customerapplication.home_screen_activity.view_model

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

/**
 * Calls [userRefundedPurchasesSuspendedCoroutine] and returns its value, suspending the coroutine
 */
suspend fun HomeScreenViewModel.deferredUserRefundedPurchases(): ArrayList<Purchase> {
    // Passes the result of userRefundedPurchasesSuspendedCoroutine through unchanged.
    return userRefundedPurchasesSuspendedCoroutine()
}
