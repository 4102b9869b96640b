/*
 * Rebuilds the balance screen's row list each time the observed history filter is assigned. It
 * reads the header objects and the filtered history lists from the view model, then publishes the
 * result through liveBalanceScreenObjArr. Setting liveIsToRefreshAdapter afterwards tells
 * observers to redraw. In see-all mode each filter shows its whole list. Otherwise it shows at
 * most twelve rows, adds a see-all marker or an empty-list message, and passes the list on for the
 * withdraw button.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import net.jalvono.customerapplication.strings_factory.StringsFactory

class BalanceScreenHistoryObservable(initialValue: Int, val viewModel: BalanceScreenViewModel) :
    ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        // The menu item is replaced before the header is built, so the header carries the newly
        // selected filter.
        viewModel.arrTransactionHistoryMenuItemObj =
            BalanceScreenTransactionHistoryMenuItemObj(newValue)
        // The balance object and the menu item always lead the list, whichever filter is active.
        val balanceObj = arrayListOf<BalanceScreenObj>(
            viewModel.arrBalanceObj,
            viewModel.arrTransactionHistoryMenuItemObj
        )
        var finalArr: ArrayList<BalanceScreenObj> = ArrayList()

        // The value is compared against the view model's filter constants. If it matches none of
        // them, finalArr stays empty.
        if (newValue == viewModel.BALANCE_HISTORY_ALL_TRANSACTIONS) {
            if (viewModel.seeAllModeActivated) {
                finalArr = ArrayList(balanceObj + viewModel.liveCombinedArr)
            } else {
                // For example, with 15 combined rows this gives 2 header rows plus 12 history
                // rows, and the next check appends a see-all marker, for 15 items.
                finalArr = ArrayList(balanceObj + viewModel.liveCombinedArr.take(12))
                if (viewModel.liveCombinedArr.count() > 12) {
                    finalArr.add(BalanceScreenSeeAll())
                }
                // An empty list gets a filter-specific message row instead of a see-all marker,
                // since the count cannot exceed twelve.
                if (viewModel.liveCombinedArr.isEmpty()) {
                    finalArr.add(
                        BalanceScreenEmptyList(
                            StringsFactory.getStringFromFactory(
                                StringsFactory.balance.balance_notransactions_text
                            )
                        )
                    )
                }
            }
        } else if (newValue == viewModel.BALANCE_HISTORY_PURCHASES) {
            if (viewModel.seeAllModeActivated) {
                finalArr = ArrayList(balanceObj + viewModel.livePurchasesArr)
            } else {
                // Only purchases are re-sorted by lastUpdated, newest first, before trimming. Any
                // element that is not a purchase row would throw ClassCastException.
                finalArr = ArrayList(
                    balanceObj + viewModel.livePurchasesArr.sortedByDescending {
                        ((it as BalanceScreenTransactionHistoryPurchase).balanceHistoryPurchase.lastUpdated)
                    }.take(12)
                )
                if (viewModel.livePurchasesArr.count() > 12) {
                    finalArr.add(BalanceScreenSeeAll())
                }
                if (viewModel.livePurchasesArr.isEmpty()) {
                    finalArr.add(
                        BalanceScreenEmptyList(
                            StringsFactory.getStringFromFactory(StringsFactory.balance.balance_nopurchase_text)
                        )
                    )
                }
            }
        } else if (newValue == viewModel.BALANCE_HISTORY_REFERRAL_REWARDS) {
            if (viewModel.seeAllModeActivated) {
                finalArr = ArrayList(balanceObj + viewModel.liveRewardsArr)
            } else {
                finalArr = ArrayList(
                    balanceObj + viewModel.liveRewardsArr.take(12)
                )
                if (viewModel.liveRewardsArr.count() > 12) {
                    finalArr.add(BalanceScreenSeeAll())
                }
                if (viewModel.liveRewardsArr.isEmpty()) {
                    finalArr.add(
                        BalanceScreenEmptyList(
                            StringsFactory.getStringFromFactory(StringsFactory.balance.balance_noreferral_text)
                        )
                    )
                }
            }
        } else if (newValue == viewModel.BALANCE_HISTORY_COUPONS) {
            if (viewModel.seeAllModeActivated) {
                finalArr = ArrayList(balanceObj + viewModel.liveCouponArr)
            } else {
                finalArr = ArrayList(balanceObj + viewModel.liveCouponArr.take(12))
                if (viewModel.liveCouponArr.count() > 12) {
                    finalArr.add(BalanceScreenSeeAll())
                }
                if (viewModel.liveCouponArr.isEmpty()) {
                    finalArr.add(
                        BalanceScreenEmptyList(
                            StringsFactory.getStringFromFactory(StringsFactory.balance.balance_nocoupons_text)
                        )
                    )
                }
            }
        }

        // The list goes to the withdraw button builder only in the collapsed view, never in
        // see-all mode.
        if (!viewModel.seeAllModeActivated) {
            viewModel.createBalanceScreenWithdrawButton(finalArr)
        }

        // The list is published before the refresh flag, so an observer of the flag sees the new
        // rows.
        viewModel.liveBalanceScreenObjArr.value = finalArr
        viewModel.liveIsToRefreshAdapter.value = true
    }
}
