package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.view_model

import androidx.lifecycle.LiveData
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

/**
 * This is the interface which will govern the implementation of the view Model for the Withdraw tab
 * of the home screen
 */
interface WithdrawViewModelInterface {
    /**
     * @param showDialogBeforeWithdraw this is the action that gives off the option of what to do, depending on
     * if the customer withdrawing has a stripe account or not
     * the lambda provides the opportunity to perform the necessary action, dependant on if he is connected to stripe or not
     */
    fun withdrawMoney(showDialogBeforeWithdraw:(action: ()-> Unit)-> Unit)

    /**
     * This mutatable live data contained the registered last valid purchase that will be displayed in the last purchase container
     */
    val liveLastPurchase: LiveData<Purchase>

    /**
     * This mutatable live data contained the registered last valid reward that will be displayed in the last reward container
     */
    val liveLastReward: LiveData<Purchase>

    /**
     * This mutatable live data contains the Expansion user, in order to always show the latest balance and information in the Currency field
     */
    val currentLiveUserExpansion: LiveData<UserExpansion>

    /**
     * This mutatable live data contains the error message to show to the user
     */

    val liveUserMessageError: LiveData<String>

    /**
     * This mutatable live data contains the positive message to show to the user
     */

    val liveUserMessagePositive: LiveData<String>

    /**
     * Set to true once the user confirms a withdrawal without a connected Stripe account.
     */
    val liveIsUserNeedsToFillForm: LiveData<Boolean>

    /**
     * True while a withdrawal request is pending, set back to false when it responds.
     */
    val liveIsInWaitMode: LiveData<Boolean>

    /**
     * Set to true when no last purchase is found, or when there is no user expansion at all.
     */
    val liveIsPurchasesEmpty: LiveData<Boolean>

    val liveIsRewardsEmpty: LiveData<Boolean>

    /**
     * Holds the balance read when the withdraw button was clicked. It is set only after a
     * successful withdrawal.
     */
    val liveIsToShowMessageAfterWithdraw: LiveData<Double>

    /**
     * Call this when the tab is done, to stop listening for expansion changes.
     */
    fun closeListener()
}
