/*
 * Spreads a newly assigned user expansion across the view model: the first word of the name, the
 * customer's Stripe id, the total balance, and finally the whole object.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion
import net.jalvono.trendypalbusinesslogic.utils.getFirstWord

class PaymentViewModelUserExpansionObserver(initialValue: UserExpansion, val viewModel: PaymentViewModel) : ObservableProperty<UserExpansion>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: UserExpansion, newValue: UserExpansion) {
        val tmpUserExpansion = newValue
        viewModel.liveUserFirstName.value = tmpUserExpansion.name.getFirstWord()
        // This runs on every assignment, and an empty Stripe id is passed on unchanged.
        viewModel.setStripeId(tmpUserExpansion.customer.stripeId)
        viewModel.liveCurrentTotalBalance.value = tmpUserExpansion.customer.totalBalance
        // The whole object is published last, after the fields derived from it are set.
        viewModel.liveCurrentUserExpansion.value = tmpUserExpansion
    }
}
