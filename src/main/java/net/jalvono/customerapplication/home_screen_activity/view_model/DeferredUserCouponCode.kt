package net.jalvono.customerapplication.home_screen_activity.view_model

/**
 * Calls [userCouponCodeSuspendedCoroutine] and returns its value, suspending the coroutine
 */
suspend fun HomeScreenViewModel.deferredUserCouponCode(): CustomerCouponCode {
    // Passes the result of userCouponCodeSuspendedCoroutine through unchanged.
    return userCouponCodeSuspendedCoroutine()
}
