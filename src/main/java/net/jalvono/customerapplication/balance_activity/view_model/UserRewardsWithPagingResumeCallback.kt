/*
 * Adapts a Purchase list callback into a coroutine resume, giving the suspended caller the
 * delivered list as its result.
 */
package net.jalvono.customerapplication.balance_activity.view_model

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

internal class UserRewardsWithPagingResumeCallback(private val continuation: Continuation<ArrayList<Purchase>>): (ArrayList<Purchase>) -> Unit {

    override fun invoke(userRewards: ArrayList<Purchase>) {
        // Call at most once, since a continuation resumes only once.
        continuation.resume(userRewards)
    }
}
