package net.jalvono.customerapplication.balance_activity.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.Date

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

import net.jalvono.customerapplication.balance_activity.fragments.purchase_details.PurchaseDetailsViewModelInterface
import net.jalvono.customerapplication.balance_activity.fragments.referral_reward.ReferralRewardDetailsViewModelInterface
import net.jalvono.customerapplication.balance_activity.withdraw_state.WithdrawDisabled
import net.jalvono.customerapplication.balance_activity.withdraw_state.WithdrawEnabled
import net.jalvono.customerapplication.balance_activity.withdraw_state.WithdrawState
import net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen.BalanceScreenViewModelInterface
import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.database_response.UserExpansionFound
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.user_expansion.BalanceHistoryOfUserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_message.NegativeUserMessage
import net.jalvono.trendypalbusinesslogic.model.user_message.PositiveUserMessage
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

class BalanceActivityViewModel(private val repository: RepositoryInterface) : ViewModel(),
    BalanceScreenViewModelInterface, CoroutineScope, PurchaseDetailsViewModelInterface,
    ReferralRewardDetailsViewModelInterface {
    val liveIsToShowMessageAfterWithdraw = MutableLiveData<String>()
    val liveUserMessagePositive = MutableLiveData<String>()
    val liveUserMessageNegative = MutableLiveData<String>()
    val liveCurrentUserExpansion = MutableLiveData<UserExpansion>()
    val liveCurrentWithdrawState = MutableLiveData<WithdrawState>()
    override var currentPurchase: Purchase = Purchase()
        private set

    /**
     * Used to let the activity know which UI needs to be displayed.
     *
     * 0 -> The first UI displaying the user's balance, history and the withdraw button.
     *
     * 1 -> Purchase details screen is opened.
     *
     * 2 -> Referral Reward details screen is opened.
     *
     * 3 -> The user has to be sent to fill the form.
     */
    val liveBalanceActivityState = MutableLiveData<Int>()

    /**
     * A plain Job, not a supervisor, so one failing async child cancels this job and every
     * sibling. Any async started on it after that, or after onCleared, starts already cancelled.
     */
    private val job = Job()

    /**
     * The minimum amount to withdraw, read from the repository.
     */
    var minimumAmountToWithdraw: Double = repository.getMinimumAmountToWithdraw()

    /**
     * Returns true if the user can withdraw the money in his/her [UserExpansion].
     */
    override fun isUserCanWithdraw(): Boolean {
        return repository.isCanUserWithdraw()
    }

    /**
     * This runs after minimumAmountToWithdraw is initialised because it is declared below it. If
     * it were moved above, a synchronous first callback would compare against 0.0.
     */
    init {
        //Adding a listener for any update about the user expansion.
        //We will hide/show the withdraw button according to the current user expansion.
        repository.getUserExpantionResponseAndListen { userExpansionResponse ->

            if (userExpansionResponse is UserExpansionFound) {
                // LiveData.value must be set on the main thread, so the repository has to deliver
                // this callback there.
                liveCurrentUserExpansion.value = userExpansionResponse.userExpansion

                // With a minimum of 0.0 the withdraw state is never posted here and keeps its
                // previous value, which starts as null.
                if (minimumAmountToWithdraw != 0.0) {
                    // A found expansion must carry a non-null customer, or this throws. The
                    // balance equal to the minimum counts as enabled: 50.0 against 50.0 is
                    // enabled, 49.99 is disabled.
                    if (userExpansionResponse.userExpansion.customer!!.totalBalance >= minimumAmountToWithdraw) {
                        liveCurrentWithdrawState.value = WithdrawEnabled()
                    } else {
                        liveCurrentWithdrawState.value =
                            WithdrawDisabled(minimumAmountToWithdraw)
                    }
                }
            }
        }
    }

    /**
     * This the deferred which is used to see if there a user account signed in or not yet.
     */
    val deferredIsUserLoggedIn = async(job) {
        // Started eagerly when the ViewModel is built, and the result is cached. Every later await
        // gets the same answer, so a sign-in after construction is not seen. It must stay declared
        // after job, because the coroutineContext getter reads job.
        deferredIsUserLoggedInSuspendedCoroutine()
    }

    /**
     * Used to let the activity know that it has to start the fill list form activity of
     * the user.
     */
    override fun sendUserToFillForm() {
        liveBalanceActivityState.value = 3
    }

    /**
     * Withdraws the user's money for [uid], then calls [function] and posts the
     * resulting message.
     */
    override fun withdrawMoney(uid : String, function : () -> Unit) {
        // The callback runs before any message is posted, and setting value here also requires the
        // main thread.
        repository.withdrawMoney(uid){userMessage->
            //Calling the callback
            function()

            when (userMessage) {
                is PositiveUserMessage -> {
                    liveIsToShowMessageAfterWithdraw.value = userMessage.positiveMessage
                }
                is NegativeUserMessage -> {
                    liveUserMessageNegative.value = userMessage.negativeMessage
                }
            }
        }
    }

    override val liveUserExpansion: MutableLiveData<UserExpansion>
        get() = liveCurrentUserExpansion

    override val liveWithdrawState: MutableLiveData<WithdrawState>
        get() = liveCurrentWithdrawState

    /**
     * Lets the Activity know to open the referral reward details page.
     * [purchase] is the referral reward [Purchase] which the page will use to show the
     * user all details about that referral reward.
     */
    override fun openRewardDetailsPage(purchase: Purchase) {
        // The purchase is set before the state is posted, so an observer reacting to state 2 reads
        // the new purchase.
        currentPurchase = purchase
        liveBalanceActivityState.value = 2
    }

    /**
     * Lets the Activity know to open the purchase details page.
     * [purchase] is the [Purchase] which the page will use to show the user all details
     * about that purchase.
     */
    override fun openPurchaseDetailsPage(purchase: Purchase) {
        // Same order as above, so observers of state 1 see this purchase.
        currentPurchase = purchase
        liveBalanceActivityState.value = 1
    }

    /**
     * Goes back to the first UI that shows the user all his/her available balance
     * and his purchase and referral rewards.
     */
    override fun goBack() {
        liveBalanceActivityState.value = 0
    }

    /**
     * Required by [CoroutineScope].
     * The coroutine will use the default dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    /**
     * Returns if the user is signed in or not.
     */
    suspend fun deferredIsUserLoggedInSuspendedCoroutine() =
        suspendCoroutine<Boolean> { continuation ->
            repository.isUserLoggedIn() { bool ->
                continuation.resume(bool)
            }
        }

    /**
     * Unlike getUserPurchases, these date-based lookups do not check that a user is signed in.
     */
    override suspend fun getUserPurchasesFromDate(date : Date): ArrayList<Purchase> {
        // Both queries start before either is awaited, so they run concurrently.
        val deferredUserPurchase = async(job) {
            deferredUserPurchasesWithPagingSuspendedCoroutine(date)
        }
        val deferredUserRefundedPurchase = async(job) {
            deferredUserRefundPurchasesWithPagingSuspendedCoroutine(date)
        }

        val purchase = deferredUserPurchase.await()
        val refundedPurchase = deferredUserRefundedPurchase.await()

        // Plain concatenation with no sorting or de-duplication, purchases first. For example, 3
        // purchases and 2 refunds give a list of 5 with the refunds last.
        val allPurchases : Collection<Purchase> = purchase + refundedPurchase
        return ArrayList<Purchase>(allPurchases)

    }

    override suspend fun getUserRewardsFromDate(date : Date): ArrayList<Purchase> {
        val deferredUserRewards = async(job) {
            deferredUserRewardsWithPagingSuspendedCoroutine(date)
        }

        return deferredUserRewards.await()
    }

    suspend fun deferredUserCouponFromDateSuspendedCoroutine(date : Date) : ArrayList<BalanceHistoryOfUserExpansion>{
        // suspendCoroutine ignores cancellation. If the repository never calls back, this never
        // resumes. If it calls back twice, the second resume throws IllegalStateException.
        return suspendCoroutine { continuation ->
            repository.getUserCouponCodeFromDate(date){ couponCode ->
                continuation.resume(couponCode)
            }
        }
    }

    override suspend fun getUserCouponCodeFromDate(date : Date): ArrayList<BalanceHistoryOfUserExpansion> {
        val deferredUserCouponCode = async(job){
            deferredUserCouponFromDateSuspendedCoroutine(date)
        }
        return deferredUserCouponCode.await()
    }

    /**
     * Returns the user rewards from [date].
     */
    suspend fun deferredUserRewardsWithPagingSuspendedCoroutine(date : Date) =
        suspendCoroutine<ArrayList<Purchase>> { continuation ->
            repository.getUserRewardsWithPaging(date) { rewards ->
                continuation.resume(rewards)
            }
        }

    /**
     * Returns the refunded purchases of the user from [date].
     */
    suspend fun deferredUserRefundPurchasesWithPagingSuspendedCoroutine(date : Date) =
        suspendCoroutine<ArrayList<Purchase>> { continuation ->
            repository.getAllUserRefundPurchasesWithPaging(date) { purchases ->
                continuation.resume(purchases)
            }
        }

    /**
     * Returns the purchases of the user from [date].
     */
    suspend fun deferredUserPurchasesWithPagingSuspendedCoroutine(date : Date) =
        suspendCoroutine<ArrayList<Purchase>> { continuation ->
            repository.getAllUserPurchasesWithPaging(date) { purchases ->
                continuation.resume(purchases)
            }
        }

    /**
     * Returns all the purchases of the user.
     */
    override suspend fun getUserPurchases(): ArrayList<Purchase> {
        //Checking if the user is log in or not first before going to get any details from the user account.
        if (!deferredIsUserLoggedIn.await()) {
            // A user who is not signed in gets an empty list, and the repository is not queried.
            return ArrayList()
        }

        val deferredUserPurchase = async(job) {
            userPurchasesSuspendedCoroutine()
        }
        val deferredUserRefundedPurchase = async(job) {
            userRefundedPurchasesSuspendedCoroutine()
        }

        val purchase = deferredUserPurchase.await()
        val refundedPurchase = deferredUserRefundedPurchase.await()

        val allPurchases : Collection<Purchase> = purchase + refundedPurchase
        return ArrayList<Purchase>(allPurchases)
    }

    suspend fun userRefundedPurchasesSuspendedCoroutine() =
        suspendCoroutine<ArrayList<Purchase>> { continuation ->
            repository.getFirstRefundedPurchases { refundPurchases ->
                continuation.resume(refundPurchases)
            }
        }

    suspend fun userPurchasesSuspendedCoroutine() =
        suspendCoroutine<ArrayList<Purchase>> { continuation ->
            repository.getFirstPurchases { refundPurchases ->
                continuation.resume(refundPurchases)
            }
        }

    /**
     * Returns all the user rewards.
     */
    override suspend fun getUserRewards(): ArrayList<Purchase> {
        //Checking if the user is log in or not first before going to get any details from the user account.
        if (!deferredIsUserLoggedIn.await()) {
            return ArrayList()
        }

        val deferredUserRewards = async(job) {
            userRewardsSuspendedCoroutine()
        }

        return deferredUserRewards.await()
    }

    suspend fun userRewardsSuspendedCoroutine() =
        suspendCoroutine<ArrayList<Purchase>> { continuation ->
            repository.getFirstUserRewards { referralRewards ->
                continuation.resume(referralRewards)
            }
        }

    /**
     * Returns the coupon codes of the user.
     */
    override suspend fun getUserCouponCode(): ArrayList<BalanceHistoryOfUserExpansion> {
        //Checking if the user is log in or not first before going to get any details from the user account.
        if (!deferredIsUserLoggedIn.await()) {
            return ArrayList()
        }
        val deferredUserCouponCode = async(job) {
            userCouponCodeSuspendedCoroutine()
        }
        return deferredUserCouponCode.await()
    }

    suspend fun userCouponCodeSuspendedCoroutine() =
        suspendCoroutine<ArrayList<BalanceHistoryOfUserExpansion>> { continuation ->
            repository.getFirstUserCouponCode { couponCodes ->
                continuation.resume(couponCodes)
            }
        }

    /**
     * Returns the user balance.
     */
    override suspend fun getUserBalance(): Double {
        val deferredDatabaseResponseUserExpansion = async(job) {
            databaseResponseUserExpansionSuspendedCoroutine()
        }

        val databaseResponse = deferredDatabaseResponseUserExpansion.await()
        if (databaseResponse is UserExpansionFound) {
            // A found expansion without a customer throws here. Any other response yields a
            // balance of 0.0.
            return databaseResponse.userExpansion.customer!!.totalBalance
        } else {
            return 0.0
        }
    }

    /**
     * Returns all transaction related to this user.
     */
    override suspend fun getUserTransactionHistory(): ArrayList<BalanceHistoryOfUserExpansion> {
        val deferredGetUserTransactionHistory = async(job) {
            transactionsHistorySuspendedCoroutine()
        }

        return deferredGetUserTransactionHistory.await()
    }

    /**
     * Returns [WithdrawState].
     */
    override suspend fun getWithdrawState(): WithdrawState {
        // Unlike minimumAmountToWithdraw, which is read once at construction, the minimum is read
        // again on each call, so the two can differ.
        val deferredMinimumAmountToWithdraw = async(job) {
            repository.getMinimumAmountToWithdraw()
        }
        val deferredDatabaseResponseUserExpansion = async(job) {
            databaseResponseUserExpansionSuspendedCoroutine()
        }

        val databaseResponse = deferredDatabaseResponseUserExpansion.await()
        // Any response other than UserExpansionFound is treated as a balance of 0.0, which is
        // disabled for any positive minimum.
        val totalBalance = if (databaseResponse is UserExpansionFound) {
            databaseResponse.userExpansion.customer!!.totalBalance
        } else 0.0

        val minimumAmount = deferredMinimumAmountToWithdraw.await()

        // Equality enables withdrawal, matching the rule in init. A minimum of 20.0 with a balance
        // of 20.0 gives WithdrawEnabled.
        return if (minimumAmount > totalBalance) WithdrawDisabled(minimumAmount) else WithdrawEnabled()
    }

    suspend fun databaseResponseUserExpansionSuspendedCoroutine() =
        suspendCoroutine<DatabaseResponse> { continuation ->
            repository.getUserExpantionResponse { userExpansionResponse ->
                continuation.resume(userExpansionResponse)
            }
        }

    /**
     * Returns the transactions history of the user.
     */
    suspend fun transactionsHistorySuspendedCoroutine() =
        suspendCoroutine<ArrayList<BalanceHistoryOfUserExpansion>> { continuation ->
            repository.getTransactionHistoryForUser { transactionHistories ->
                continuation.resume(transactionHistories)
            }
        }

    /**
     * This used to set the [currentPurchase].
     */
    fun setPurchase(purchase: Purchase) {
        currentPurchase = purchase
    }

    /**
     * Sets notification with id
     * [notificationId] as read.
     */
    fun setNotificationAsRead(notificationId : String) {
        // An empty id is ignored and never reaches the repository.
        if (notificationId.isNotEmpty()) {
            repository.setNotificationAsRead(notificationId)
        }
    }

    override fun onCleared() {
        // The listener is removed first, so the repository stops writing into this ViewModel's
        // LiveData once it is cleared.
        repository.removeUserExpansionListener()
        // This cancels every pending async started on job. Callers still awaiting one get a
        // CancellationException.
        job.cancel()
    }

    /**
     * Sets [currentPurchase] to the [purchase] taken from an intent, if there is one.
     */
    fun setPurchaseFromIntent(purchase: Purchase?) {
        // A null purchase keeps the current one, which is the default Purchase() if nothing was
        // set before.
        if (purchase != null) {
            currentPurchase = purchase
        }
    }
}
