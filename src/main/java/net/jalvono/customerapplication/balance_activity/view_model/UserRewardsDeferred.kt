/*
 * Runs the view model's suspending rewards call and returns its result typed as Any.
 */
package net.jalvono.customerapplication.balance_activity.view_model

internal class UserRewardsDeferred(private val model: BalanceActivityViewModel) {

    suspend operator fun invoke(): Any {
        return model.userRewardsSuspendedCoroutine()
    }
}
