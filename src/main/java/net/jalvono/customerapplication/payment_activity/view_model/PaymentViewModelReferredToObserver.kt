/*
 * After each assignment of the referral value, reruns the purchaseSum setter. It then publishes
 * the referring friend's name, image and cashback percentage, or an empty triple when there is no
 * referrer.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import net.jalvono.trendypalbusinesslogic.model.decidable.Decidable
import net.jalvono.trendypalbusinesslogic.model.decidable.DecidedRefferedTo

class PaymentViewModelReferredToObserver(initialValue: Decidable, val viewModel: PaymentViewModel) : ObservableProperty<Decidable>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Decidable, newValue: Decidable) {
        val tmpReferredTo = newValue

        viewModel.purchaseSum = viewModel.purchaseSum
        if (tmpReferredTo is DecidedRefferedTo) {
            // This reads viewModel.referredTo, which already holds the new value when afterChange
            // runs. An empty expansion id falls through to the empty triple below.
            if ((viewModel.referredTo as DecidedRefferedTo).referredTo.referringUserExpansionId.isNotEmpty()) {
                // Receipt state is set to 0 before the friend is published, and the return skips
                // the reset to an empty triple.
                viewModel.liveReceiptState.value = 0
                viewModel.liveReferringFriendNamePhoto.value = (viewModel.referredTo as DecidedRefferedTo).referredTo.let {
                    Triple(it.referringUserExpansionName, it.referringUserExpansionImage, viewModel.cashBackPercentage) }
                return
            }
        }

        viewModel.liveReferringFriendNamePhoto.value = Triple("", "", 0)
    }
}
