/*
 * Handles the current-user lookup result. NotFound marks the user logged out and registers
 * AuthChangeListener, so a later sign-in fills liveCurrentUserExpansion. UserExpansionFound sets
 * the logged-in flag, publishes the expansion and records Firebase Analytics user properties from
 * it. Any other response type is ignored. The view model is exposed so the listener can reach the
 * repository and the live data.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import com.google.firebase.analytics.FirebaseAnalytics
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.database_response.NotFound
import net.jalvono.trendypalbusinesslogic.model.database_response.UserExpansionFound

internal class UserResponseHandler(
    val viewModel: HomeScreenViewModel
) : (DatabaseResponse) -> Unit {

    override fun invoke(databaseResponse: DatabaseResponse) {
        if (databaseResponse is NotFound) {
            viewModel.userLoggedIn = false
            // The listener receives this handler only to reach its view model; it never invokes
            // the handler again.
            viewModel.repository.listenToAuthChanges(AuthChangeListener(this))
        } else if (databaseResponse is UserExpansionFound) {

            // A found expansion counts as logged in only when its name is non-empty.
            viewModel.userLoggedIn = databaseResponse.userExpansion.name.isNotEmpty()

            viewModel.liveCurrentUserExpansion.value = databaseResponse.userExpansion

            // region Firebase Analytics
            val firebaseAnalytics = FirebaseAnalytics.getInstance(MyApp.instance)

            // Bank connection is inferred from whether a connected Stripe id is stored; values are
            // strings because setUserProperty accepts only String.
            if (databaseResponse.userExpansion.customer.connectedStripeId.isEmpty()) {
                firebaseAnalytics.setUserProperty("bank_account_connected", "false")
            } else {
                firebaseAnalytics.setUserProperty("bank_account_connected", "true")
            }
            firebaseAnalytics.setUserProperty("user_id", databaseResponse.userExpansion.uid)
            firebaseAnalytics.setUserProperty("user_name", databaseResponse.userExpansion.name)
            firebaseAnalytics.setUserProperty("login_method", "facebook") // TODO Should be updated to dynamic if there are other login methods available
            // Numeric counters are sent as text via toString, so 3 purchases becomes "3".
            firebaseAnalytics.setUserProperty("number_of_purchases", databaseResponse.userExpansion.customer.numberOfPurchases.toString())
            firebaseAnalytics.setUserProperty("total_balance", databaseResponse.userExpansion.customer.totalBalance.toString())
            firebaseAnalytics.setUserProperty("number_reffered_friends", databaseResponse.userExpansion.customer.numberOfReferredFriends.toString())
            // endregion
        }
    }
}
