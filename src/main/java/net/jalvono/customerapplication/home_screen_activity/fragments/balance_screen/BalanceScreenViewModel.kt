/*
 * Builds and pages the balance screen's list and publishes it through liveBalanceScreenObjArr: a
 * balance header, a transaction-history menu row, then purchases, referral rewards and coupons.
 * Construction calls getData, which requests the balance, the withdraw state and the three
 * histories together, keeps the newest 13 combined items, and shows 12 plus a see-all row when
 * there are more. Once see-all mode is on, reaching the bottom calls getMoreObjects. It asks
 * activityViewModel for items older than the last one held for the current balanceHistoryState and
 * appends them. Every coroutine runs on the main dispatcher under one job, which onCleared
 * cancels.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Date

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.balance_activity.withdraw_state.WithdrawState
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

import kotlin.coroutines.CoroutineContext

class BalanceScreenViewModel(
	val activityViewModel: BalanceScreenViewModelInterface
) : ViewModel(), CoroutineScope {

	/**
	 * Set only inside getData's coroutine. Reading these before the first getData has assigned
	 * them throws UninitializedPropertyAccessException.
	 */
	lateinit var arrBalanceObj: BalanceScreenUserBalance
	lateinit var arrTransactionHistoryMenuItemObj: BalanceScreenTransactionHistoryMenuItemObj
	lateinit var withdrawState: WithdrawState

	/**
	 * The list the screen renders. Each update publishes a newly built ArrayList rather than
	 * mutating the one already published.
	 */
	val liveBalanceScreenObjArr = MutableLiveData<ArrayList<BalanceScreenObj>?>()

	/**
	 * Backing list for each tab. getData replaces these lists on every refresh, and getMoreObjects
	 * appends to the list for the current tab.
	 */
	var livePurchasesArr = arrayListOf<BalanceScreenTransactionHistoryPurchase>()
	var liveRewardsArr = arrayListOf<BalanceScreenTransactionHistoryReward>()
	var liveCouponArr = arrayListOf<BalanceScreenTransactionHistoryCoupon>()
	/**
	 * Merged history for the all-transactions tab. getData caps it at 13 items, and each
	 * getMoreObjects call appends at most 100.
	 */
	var liveCombinedArr = arrayListOf<BalanceScreenObj>()

	val liveIsToShowSpinner = MutableLiveData<Boolean?>()
	val liveIsToShowBottomSpinner = MutableLiveData<Boolean?>()
	val liveIsToRefreshAdapter = MutableLiveData<Boolean?>()

	/**
	 * Parent of every async and launch here, through coroutineContext, so cancelling it stops
	 * loads that are still pending.
	 */
	private val job: CompletableJob = Job()

	/**
	 * Taken from the activity's view model, so both view models observe the same LiveData
	 * instances.
	 */
	val liveCurrentUserExpansion: MutableLiveData<UserExpansion> = activityViewModel.liveUserExpansion
	val liveCurrentWithdrawState: MutableLiveData<WithdrawState> = activityViewModel.liveWithdrawState

	/**
	 * Asked once on first use and cached for the life of this view model.
	 */
	val userCanWithdraw: Boolean by lazy { activityViewModel.isUserCanWithdraw() }

	var seeAllModeActivated: Boolean by BalanceScreenSeeAllObservable(false, this)
	/**
	 * Prevents overlapping page loads. It is cleared before a fetch starts and set again only when
	 * that fetch added items, so reaching the end stops further requests.
	 */
	@Volatile var volatileCanLoadMoreObjects = true

	/**
	 * Tab codes held in balanceHistoryState; getMoreObjects switches on them.
	 */
	val BALANCE_HISTORY_ALL_TRANSACTIONS = 0
	val BALANCE_HISTORY_PURCHASES = 1
	val BALANCE_HISTORY_REFERRAL_REWARDS = 2
	val BALANCE_HISTORY_COUPONS = 3

	/**
	 * Writes go through BalanceScreenHistoryObservable, which receives this view model. The show
	 * methods below write only when the value actually changes.
	 */
	var balanceHistoryState: Int by BalanceScreenHistoryObservable(BALANCE_HISTORY_ALL_TRANSACTIONS, this)

	/**
	 * The first load runs at construction and shows the full-screen spinner.
	 */
	init {
		getData(true)
	}

	/**
	 * Does nothing until seeAll has turned see-all mode on. It ignores repeated bottom hits while
	 * a page is still loading.
	 */
	fun userHasReachedTheBottom() {
		if(seeAllModeActivated) {
			if(volatileCanLoadMoreObjects) {
				volatileCanLoadMoreObjects = false
				getMoreObjects()
			}
		}
	}

	/**
	 * Shows the bottom spinner and pages only the list for the current tab. When that list is
	 * empty, no request is made.
	 */
	internal fun getMoreObjects() {
		liveIsToShowBottomSpinner.value = true
		when(balanceHistoryState) {
			BALANCE_HISTORY_PURCHASES -> {
				if(livePurchasesArr.isNotEmpty()) {
					val listSize = livePurchasesArr.size
					// The created date of the last held item is the cursor for the next page.
					val date = livePurchasesArr.last().balanceHistoryPurchase.created
					val deferredUserPurchasesArr = async { activityViewModel.getUserPurchasesFromDate(date) }
					launch {
						deferredUserPurchasesArr.await().forEach { purchase ->
							livePurchasesArr.add(BalanceScreenTransactionHistoryPurchase(purchase))
						}
						// Rebuilds the whole list: header, menu row, then every purchase sorted
						// with BalanceScreenPurchaseComparator.
						val balanceScreenObjArr = ArrayList(arrayListOf<BalanceScreenObj>(arrBalanceObj, arrTransactionHistoryMenuItemObj)
						    .plus(livePurchasesArr.sortedWith(BalanceScreenPurchaseComparator())))

						// No new items arrived, so the end of the history is reached
						if(listSize == livePurchasesArr.size) {
							createBalanceScreenWithdrawButton(balanceScreenObjArr)
							volatileCanLoadMoreObjects = false
						} else {
							volatileCanLoadMoreObjects = true
						}

						// Any see-all row is dropped, because in see-all mode more items load on
						// scroll.
						liveBalanceScreenObjArr.value = balanceScreenObjArr.filterNot { balanceScreenObj -> balanceScreenObj is BalanceScreenSeeAll }
							.toCollection(ArrayList())
						liveIsToShowBottomSpinner.value = false
					}
				}
			}
			BALANCE_HISTORY_REFERRAL_REWARDS -> {
				if(liveRewardsArr.isNotEmpty()) {
					val listSize = liveRewardsArr.size
					val date = liveRewardsArr.last().balanceHistoryReward.created
					val deferredUserRewardsArr = async { activityViewModel.getUserRewardsFromDate(date) }
					launch {
						deferredUserRewardsArr.await().forEach { purchase ->
							liveRewardsArr.add(BalanceScreenTransactionHistoryReward(purchase))
						}
						// Rewards are listed in the order they were received, with no comparator
						// applied.
						val balanceScreenObjArr = ArrayList(arrayListOf<BalanceScreenObj>(arrBalanceObj, arrTransactionHistoryMenuItemObj)
						    .plus(liveRewardsArr))

						if(listSize == liveRewardsArr.size) {
							createBalanceScreenWithdrawButton(balanceScreenObjArr)
							volatileCanLoadMoreObjects = false
						} else {
							volatileCanLoadMoreObjects = true
						}

						liveBalanceScreenObjArr.value = balanceScreenObjArr.filterNot { balanceScreenObj -> balanceScreenObj is BalanceScreenSeeAll }
							.toCollection(ArrayList())
						liveIsToShowBottomSpinner.value = false
					}
				}
			}
			BALANCE_HISTORY_COUPONS -> {
				if(liveCouponArr.isNotEmpty()) {
					val listSize = liveCouponArr.size
					val date = liveCouponArr.last().balanceHistoryCoupon.created
					val deferredUserCouponArr = async { activityViewModel.getUserCouponCodeFromDate(date) }
					launch {
						deferredUserCouponArr.await().forEach { couponCode ->
							liveCouponArr.add(BalanceScreenTransactionHistoryCoupon(couponCode))
						}
						// Coupons are likewise appended in arrival order, without sorting.
						val balanceScreenObjArr = ArrayList(arrayListOf<BalanceScreenObj>(arrBalanceObj, arrTransactionHistoryMenuItemObj)
							.plus(liveCouponArr))

						if(listSize == liveCouponArr.size) {
							createBalanceScreenWithdrawButton(balanceScreenObjArr)
							volatileCanLoadMoreObjects = false
						} else {
							volatileCanLoadMoreObjects = true
						}

						liveBalanceScreenObjArr.value = balanceScreenObjArr.filterNot { balanceScreenObj -> balanceScreenObj is BalanceScreenSeeAll }
							.toCollection(ArrayList())
						liveIsToShowBottomSpinner.value = false
					}
				}
			}
			// All three sources are queried with the same cursor, taken from the last merged item.
			BALANCE_HISTORY_ALL_TRANSACTIONS -> {
				if(liveCombinedArr.isNotEmpty()) {
					val listSize = liveCombinedArr.size
					val date: Date
					// The cursor comes from whichever kind of item is last. Any other type falls
					// back to the current time.
					val lastBalanceScreenObj = liveCombinedArr.last()
					if(lastBalanceScreenObj is BalanceScreenTransactionHistoryPurchase) {
						date = lastBalanceScreenObj.balanceHistoryPurchase.created
					} else if(lastBalanceScreenObj is BalanceScreenTransactionHistoryReward) {
						date = lastBalanceScreenObj.balanceHistoryReward.created
					} else if(lastBalanceScreenObj is BalanceScreenTransactionHistoryCoupon) {
						date = lastBalanceScreenObj.balanceHistoryCoupon.created
					} else {
						date = Date()
					}

					val deferredUserPurchasesArr = async { activityViewModel.getUserPurchasesFromDate(date) }
					val deferredUserRewardsArr = async { activityViewModel.getUserRewardsFromDate(date) }
					val deferredCouponCodeArr = async { activityViewModel.getUserCouponCodeFromDate(date) }

					launch {
						val tempPurchaseItemArr = arrayListOf<BalanceScreenObj>()
						deferredUserPurchasesArr.await().forEach { purchase ->
							tempPurchaseItemArr.add(BalanceScreenTransactionHistoryPurchase(purchase))
						}

						val tempRewardItemArr = arrayListOf<BalanceScreenObj>()
						deferredUserRewardsArr.await().forEach { purchase ->
							tempRewardItemArr.add(BalanceScreenTransactionHistoryReward(purchase))
						}

						val tempCouponItemArr = arrayListOf<BalanceScreenObj>()
						deferredCouponCodeArr.await().forEach { couponCode ->
							tempCouponItemArr.add(BalanceScreenTransactionHistoryCoupon(couponCode))
						}

						// Merges the three pages, sorts them with BalanceScreenGetDataComparator
						// and appends at most 100. For example, 60 purchases, 50 rewards and 10
						// coupons give 120 merged items, of which 100 are added.
						val combinedArr = tempPurchaseItemArr.plus(tempRewardItemArr).plus(tempCouponItemArr)
						val lastListObjects = combinedArr.sortedWith(BalanceScreenGetDataComparator()).take(100)
						liveCombinedArr.addAll(lastListObjects)

						val balanceScreenObjArr = ArrayList(arrayListOf<BalanceScreenObj>(arrBalanceObj, arrTransactionHistoryMenuItemObj)
							.plus(liveCombinedArr))

						// The end is detected when nothing was appended. For example, if 13 items
						// are held and all three fetches return empty, the size stays 13, so the
						// withdraw button is added and paging stops.
						if(listSize == liveCombinedArr.size) {
							createBalanceScreenWithdrawButton(balanceScreenObjArr)
							volatileCanLoadMoreObjects = false
						} else {
							volatileCanLoadMoreObjects = true
						}

						liveBalanceScreenObjArr.value = balanceScreenObjArr.filterNot { balanceScreenObj -> balanceScreenObj is BalanceScreenSeeAll }
							.toCollection(ArrayList())
						liveIsToShowBottomSpinner.value = false
					}
				}
			}
		}
	}

	/**
	 * Adds the withdraw button as the last row, only when userCanWithdraw is true. It reads
	 * withdrawState, so getData must have assigned it first.
	 */
	internal fun createBalanceScreenWithdrawButton(arr: ArrayList<BalanceScreenObj>) {
		if(userCanWithdraw)
			arr.add(BalanceScreenWithdrawBtn(withdrawState))
	}

	/**
	 * True when the published list contains a see-all row; false when nothing has been published
	 * yet.
	 */
	fun isSeeAllShown(): Boolean {
		liveBalanceScreenObjArr.value?.let { list ->
			return list.any { it is BalanceScreenSeeAll }
		} ?: return false
	}

	fun seeAll() {
		seeAllModeActivated = true
	}

	// Switch between showing all transactions, just purchases, just referral rewards or just coupons.
	fun showBalanceAllTransactions() {
		if(balanceHistoryState != BALANCE_HISTORY_ALL_TRANSACTIONS) {
			balanceHistoryState = BALANCE_HISTORY_ALL_TRANSACTIONS
		}
	}

	fun showBalancePurchases() {
		if(balanceHistoryState != BALANCE_HISTORY_PURCHASES) {
			balanceHistoryState = BALANCE_HISTORY_PURCHASES
		}
	}

	fun showBalanceReferralRewards() {
		if(balanceHistoryState != BALANCE_HISTORY_REFERRAL_REWARDS) {
			balanceHistoryState = BALANCE_HISTORY_REFERRAL_REWARDS
		}
	}

	fun showBalanceCoupons() {
		if(balanceHistoryState != BALANCE_HISTORY_COUPONS) {
			balanceHistoryState = BALANCE_HISTORY_COUPONS
		}
	}

	/**
	 * With the main dispatcher, the launch blocks can set LiveData.value directly; job ties them
	 * all to this view model's lifetime.
	 */
	override val coroutineContext: CoroutineContext
		get() = job + Dispatchers.Main

	override fun onCleared() {
		super.onCleared()
		job.cancel()
	}

	fun openPurchaseDetails(purchase: Purchase) {
		activityViewModel.openPurchaseDetailsPage(purchase)
	}

	fun openReferralRewardDetails(purchase: Purchase) {
		activityViewModel.openRewardDetailsPage(purchase)
	}

	/**
	 * Logs the click to Firebase Analytics with the total balance. If connectedStripeId is
	 * non-empty, the callback gets a confirm action and the amount; otherwise the user is sent to
	 * the form. Nothing happens while no user expansion is loaded.
	 */
	fun withdrawMoney(showDialogBeforeWithdraw: (() -> Unit, Double) -> Unit) {
		liveCurrentUserExpansion.value?.let { userExpansion ->
			val analytics = FirebaseAnalytics.getInstance(MyApp.instance)
			val bundle = Bundle()
			bundle.putString("amount", "${userExpansion.customer.totalBalance}")
			analytics.logEvent("withdraw_rewards_button_click", bundle)

			if(userExpansion.customer.connectedStripeId.isNotEmpty()) {
				userExpansion.customer.totalBalance
				// The callback receives a BalanceScreenWithdrawMoneyAction built from the same
				// user expansion, this view model and the callback itself, as the action to run on
				// confirm.
				showDialogBeforeWithdraw(BalanceScreenWithdrawMoneyAction(userExpansion, this, showDialogBeforeWithdraw), userExpansion.customer.totalBalance)
			} else {
				activityViewModel.sendUserToFillForm()
			}
		}
	}

	/**
	 * Reloads everything without the full-screen spinner.
	 */
	fun refreshList() {
		getData(false)
	}

	/**
	 * All six requests start before the first await, so their waits overlap. The results are then
	 * consumed in a fixed order.
	 */
	private fun getData(isToToggleSpenner: Boolean) {
		if(isToToggleSpenner)
			liveIsToShowSpinner.value = true

		val deferredWithdrawState = async { activityViewModel.getWithdrawState() }
		val deferredUserBalance = async { activityViewModel.getUserBalance() }
		val deferredTransactionHistoryMenuItemObj = async { BalanceScreenTransactionHistoryMenuItemObj() }
		val deferredUserPurchasesArr = async { activityViewModel.getUserPurchases() }
		val deferredUserRewardsArr = async { activityViewModel.getUserRewards() }
		val deferredCouponCodeArr = async { activityViewModel.getUserCouponCode() }

		launch {
			// Replaces the list rather than appending to it, so a refresh discards pages loaded by
			// getMoreObjects.
			livePurchasesArr = arrayListOf<BalanceScreenTransactionHistoryPurchase>().also { purchaseArr ->
				deferredUserPurchasesArr.await().forEach { purchase ->
					purchaseArr.add(BalanceScreenTransactionHistoryPurchase(purchase))
				}
			}

			liveRewardsArr = arrayListOf<BalanceScreenTransactionHistoryReward>().also { rewardArr ->
				deferredUserRewardsArr.await().forEach { purchase ->
					rewardArr.add(BalanceScreenTransactionHistoryReward(purchase))
				}
			}

			liveCouponArr = arrayListOf<BalanceScreenTransactionHistoryCoupon>().also { couponArr ->
				deferredCouponCodeArr.await().forEach { couponCode ->
					couponArr.add(BalanceScreenTransactionHistoryCoupon(couponCode))
				}
			}

			val combinedArr = livePurchasesArr
				.plus(liveRewardsArr)
				.plus(liveCouponArr)

			// One item more than shown tells whether the "see all" row is needed
			liveCombinedArr = combinedArr
				.sortedWith(BalanceScreenGetDataComparator())
				.take(13)
				.toCollection(ArrayList())

			arrBalanceObj = BalanceScreenUserBalance(deferredUserBalance.await())
			arrTransactionHistoryMenuItemObj = deferredTransactionHistoryMenuItemObj.await()
			val balanceScreenObjArr = ArrayList(arrayListOf<BalanceScreenObj>(arrBalanceObj, arrTransactionHistoryMenuItemObj)
				.plus(liveCombinedArr.take(12)))

			// With 20 combined items, 13 are kept and 12 are shown, and the 13th causes the
			// see-all row to be added. With 12 or fewer items, no see-all row is added.
			if(liveCombinedArr.size > 12)
				balanceScreenObjArr.add(BalanceScreenSeeAll())

			// An empty history shows the no-transactions row in place of items.
			if(liveCombinedArr.isEmpty())
				balanceScreenObjArr.add(BalanceScreenEmptyList(StringsFactory.getStringFromFactory(StringsFactory.balance.balance_notransactions_text)))

			// The withdraw state is awaited last, just before the button that reads it is built.
			withdrawState = deferredWithdrawState.await()
			createBalanceScreenWithdrawButton(balanceScreenObjArr)
			liveBalanceScreenObjArr.value = balanceScreenObjArr

			// Hides the spinner only if this call showed it.
			if(isToToggleSpenner)
				liveIsToShowSpinner.value = false
		}
	}
}
