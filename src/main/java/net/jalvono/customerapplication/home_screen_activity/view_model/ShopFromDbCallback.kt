package net.jalvono.customerapplication.home_screen_activity.view_model

import kotlin.coroutines.Continuation
import net.jalvono.trendypalbusinesslogic.model.shop.Shop

/**
 * Resumes the suspended coroutine with the shop loaded from the database
 */
internal class ShopFromDbCallback(private val continuation: Continuation<Shop>): (Shop) -> Unit {
    /**
     * Always reports success, so a load failure never reaches the continuation through this
     * callback.
     */
    override fun invoke(shop: Shop) {
        continuation.resumeWith(Result.success(shop))
    }
}
