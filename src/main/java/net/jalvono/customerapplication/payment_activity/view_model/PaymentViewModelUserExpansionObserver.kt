package net.jalvono.customerapplication.payment_activity.view_model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion
import net.jalvono.trendypalbusinesslogic.utils.getFirstWord

class PaymentViewModelUserExpansionObserver(initialValue: UserExpansion?, val viewModel: PaymentViewModel) : ObservableProperty<UserExpansion?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: UserExpansion?, newValue: UserExpansion?) {
        // Assigning null throws here, so this property must only be set to a non-null expansion.
        val tmpUserExpansion = newValue!!
        // Only the first word of the full name is shown.
        viewModel.liveUserFirstName.value = getFirstWord(tmpUserExpansion.name)
        viewModel.stripeId = tmpUserExpansion.customer.stripeId
        viewModel.liveCurrentTotalBalance.value = tmpUserExpansion.customer.totalBalance
        viewModel.liveCurrentUserExpansion.value = tmpUserExpansion
    }
}
