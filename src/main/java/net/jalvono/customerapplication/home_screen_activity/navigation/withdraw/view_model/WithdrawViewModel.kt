package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.view_model

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.Delegates
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.trendypalbusinesslogic.model.database_response.NotFound
import net.jalvono.trendypalbusinesslogic.model.database_response.PurchaseFound
import net.jalvono.trendypalbusinesslogic.model.database_response.UserExpansionFound
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_message.NegativeUserMessage
import net.jalvono.trendypalbusinesslogic.model.user_message.PositiveUserMessage
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount

/**
 * This is the implementation of the view model for the Withdraw tab inside the HomeScreenActivity
 */
class WithdrawViewModel(private val repository: RepositoryInterface) : ViewModel(),
    WithdrawViewModelInterface {


    override val liveLastPurchase: MutableLiveData<Purchase> = MutableLiveData()
    override val liveLastReward: MutableLiveData<Purchase> = MutableLiveData()
    override val currentLiveUserExpansion: MutableLiveData<UserExpansion> = MutableLiveData()
    override val liveUserMessageError: MutableLiveData<String> = MutableLiveData()
    override val liveUserMessagePositive: MutableLiveData<String> = MutableLiveData()
    override val liveIsUserNeedsToFillForm: MutableLiveData<Boolean> = MutableLiveData()
    override val liveIsInWaitMode: MutableLiveData<Boolean> = MutableLiveData()
    override val liveIsPurchasesEmpty: MutableLiveData<Boolean> = MutableLiveData()
    override val liveIsRewardsEmpty: MutableLiveData<Boolean> = MutableLiveData()

    override val liveIsToShowMessageAfterWithdraw: MutableLiveData<Double> = MutableLiveData()


    /**
     * Every assignment publishes the new expansion and then starts two separate lookups by its
     * uid. Their callbacks may arrive in either order.
     */
    private var currentUserExpansion: UserExpansion by Delegates.observable(UserExpansion()) { _, _, new ->
        currentLiveUserExpansion.value = new
        //getting the last purchase in the expension
        repository.getUserExpansionLastPurchase(new.uid) {
            // The empty flags are only ever set to true here, never back to false.
            when (it) {
                // if it has a purchase
                is PurchaseFound -> liveLastPurchase.value = it.purchase
                // if it does not have a purchase
                is NotFound -> liveIsPurchasesEmpty.value = true
                else -> {}
            }
        }
        //getting the last reward in the user expansion
        repository.getUserExpansionLastReward(new.uid) { incomingLastReward ->
            when (incomingLastReward) {
                //if there is a purchase reward
                is PurchaseFound -> liveLastReward.value = incomingLastReward.purchase
                //if there is no reward
                is NotFound -> liveIsRewardsEmpty.value = true
                else -> {}
            }
        }

    }

    /**
     * The listener is registered when the view model is created, and stays active until
     * closeListener removes it. If no expansion is found, both lists are marked empty and the
     * current expansion is left as it was.
     */
    init {
        repository.getUserExpantionResponseAndListen {
            when (it) {
                is UserExpansionFound -> currentUserExpansion = it.userExpansion
                is NotFound -> {
                    liveIsPurchasesEmpty.value = true
                    liveIsRewardsEmpty.value = true
                }
                else -> {}
            }
        }
    }


    /**
     * Does nothing until an expansion has been published. Both branches apply the same minimum,
     * but nothing past the check runs unless the caller invokes the action it is given. With a
     * connected Stripe id, the action turns wait mode on and requests the withdrawal. On success
     * it reports the balance read at click time, not a refreshed one. Without a Stripe id, the
     * action only asks for the form to be filled.
     */
    override fun withdrawMoney(showDialogBeforeWithdraw: (action: () -> Unit) -> Unit) {
        // getting the current user expansion object
        val currentExpansion: UserExpansion = currentLiveUserExpansion.value ?: return
        //logging
        val analytics = FirebaseAnalytics.getInstance(MyApp.instance)
        val bundle = Bundle()
        bundle.putString(
            "amount",
            currentExpansion.customer.totalBalance.toString()
        )
        analytics.logEvent("withdraw_rewards_button_click", bundle)
        // getting the minimum required to withdraw
        var minimumAmoutToWithdraw = 20.0f
        // If the remote value is empty or not a number, toFloat throws before the assignment. The
        // 20.0 default is kept and the exception is logged. For example, "25" gives 25.0, and a
        // balance of 19.99 is then refused.
        try {
            val fireBaseConsole = FirebaseRemoteConfig.getInstance()
            minimumAmoutToWithdraw =
                fireBaseConsole.getString("stripe_minimum_amount_to_withdraw_in_dollars")
                    .toFloat()
        } catch (shit: Exception) {
            Crashlytics.logException(shit)
        }
        //if the customer has a connected Stripe account
        if (currentExpansion.customer.connectedStripeId.isNotEmpty()) {
            // if the user does not have enough money
            if (currentExpansion.customer.totalBalance < minimumAmoutToWithdraw) {
                // send error
                liveUserMessageError.value =
                    "$" + minimumAmoutToWithdraw.toDisplayableAmount() + "  minimum required for withdrawal"
            } else {
                //if the user has enough money
                val balanceTemp = currentExpansion.customer.totalBalance
                // ask is sure in dialog
                showDialogBeforeWithdraw {
                    // show loading
                    liveIsInWaitMode.value = true
                    //withdraw
                    repository.withdrawMoney(currentExpansion.uid) {
                        // finish loading
                        liveIsInWaitMode.value = false
                        // if responded succefully
                        when (it) {
                            is PositiveUserMessage -> {
                                // show message with the withdrawn amount
                                liveIsToShowMessageAfterWithdraw.value = balanceTemp
                            }
                            // send error
                            is NegativeUserMessage -> liveUserMessageError.value =
                                it.negativeMessage
                        }
                    }
                }
            }
        } else {
            // if user has no connected Stripe account
            // if not enough money
            if (currentExpansion.customer.totalBalance < minimumAmoutToWithdraw) {
                // send error
                liveUserMessageError.value =
                    "Must have at least " + minimumAmoutToWithdraw.toDisplayableAmount() + "  in order to withdraw"
            } else {
                //show dialog
                showDialogBeforeWithdraw {
                    // the user needs to fill the form
                    liveIsUserNeedsToFillForm.value = true
                }
            }
        }
    }

    /**
     * Removes the expansion listener registered in init. After this, expansion changes no longer
     * reach the live data.
     */
    override fun closeListener() {
        repository.removeUserExpansionListener()
    }
}
