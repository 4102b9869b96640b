package net.jalvono.customerapplication.home_screen_activity.view_model

import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

/**
 * Calls [userRewardsSuspendedCoroutine] and returns its value, suspending the coroutine
 */
suspend fun HomeScreenViewModel.deferredUserRewards(): ArrayList<Purchase> {
    // Passes the result of userRewardsSuspendedCoroutine through unchanged.
    return userRewardsSuspendedCoroutine()
}
