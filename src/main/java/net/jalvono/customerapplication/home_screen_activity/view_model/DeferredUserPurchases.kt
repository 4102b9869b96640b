package net.jalvono.customerapplication.home_screen_activity.view_model

/**
 * Calls [userPurchasesSuspendedCoroutine] and returns its value, suspending the coroutine
 */
suspend fun HomeScreenViewModel.deferredUserPurchases(): UserPurchasesCallbackResponse {
    // Passes the result of userPurchasesSuspendedCoroutine through unchanged.
    return userPurchasesSuspendedCoroutine()
}
