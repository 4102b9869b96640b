/*
 * Drives the balance screen: it inflates a data-bound layout, connects the view model's LiveData
 * streams to two progress spinners and a RecyclerView, and shows a confirmation dialog before a
 * withdrawal. The list flows one way: the view model publishes a list of BalanceScreenObj rows,
 * the fragment copies it into an ArrayList that it shares with BalanceScreenAdapter, and the
 * adapter picks one of eight row layouts for each element by its runtime class. Row holders reach
 * back into the fragment's viewModel to observe the user and withdraw state, so onActivityCreated
 * must have assigned viewModel before any row is bound. User input runs the other way: a swipe
 * asks the view model for a refresh, and reaching the list's end reports the bottom to the view
 * model.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.balance_activity.withdraw_state.WithdrawEnabled
import net.jalvono.customerapplication.balance_activity.withdraw_state.WithdrawState
import net.jalvono.customerapplication.databinding.BalanceScreenFragmentWithAppbarBinding
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.utils.convertDpToPixel
import net.jalvono.trendypalbusinesslogic.utils.getFirstWord
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount
import net.jalvono.trendypalbusinesslogic.utils.toShortDateTimeFormat

/**
 * Hosts the balance list and owns the viewModel that its inner adapter and holders read, so the
 * adapter and its holders only work while this fragment is attached.
 */
class BalanceScreenFragment : Fragment() {

    /**
     * Assigned in onActivityCreated and read by the row holders and by getViewModel; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel : BalanceScreenViewModel


    companion object {
        /**
         * Kept in the companion, so a single value is shared by every instance of the fragment and
         * is replaced by each newInstance call; reading it before the first call throws because it
         * is lateinit.
         */
        lateinit var balanceScreenViewModelInterface : BalanceScreenViewModelInterface

        /**
         * Stores the activity's interface in the shared companion field and returns a fresh
         * fragment that takes no arguments.
         */
        fun newInstance(activityViewModel : BalanceScreenViewModelInterface): Fragment {
            balanceScreenViewModelInterface = activityViewModel
            return BalanceScreenFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager adds the returned root itself.
        val binding: BalanceScreenFragmentWithAppbarBinding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.balance_screen_fragment_with_appbar,
                container,
                false)

        // Hands the StringsFactory object to the layout as a binding variable, so expressions in
        // the XML can resolve their own labels.
        binding.stringsFactory = StringsFactory
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory builds the view model, and it is scoped to this fragment, so it survives
        // configuration changes but not the fragment's removal.
        viewModel = ViewModelProviders.of(this, BalanceScreenViewModelFactory())[BalanceScreenViewModel::class.java]

        requireView().findViewById<TextView>(R.id.homeScreenHeadlineTv).text = StringsFactory.getStringFromFactory(StringsFactory.headers.balance_page_header)

        // Observing with viewLifecycleOwner ties each observer to the current view, so a recreated
        // view does not keep stale observers; a null value leaves the spinner's visibility
        // unchanged.
        viewModel.liveIsToShowSpinner.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    requireView().findViewById<ProgressBar>(R.id.balanceScreenSpinner).visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the spinner's space reserved, so the layout
                    // does not shift when loading stops.
                    requireView().findViewById<ProgressBar>(R.id.balanceScreenSpinner).visibility = View.INVISIBLE
                }
            }
        })

        // Drives the second spinner in the same way; it is a separate stream, so both spinners can
        // be shown at the same time.
        viewModel.liveIsToShowBottomSpinner.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    requireView().findViewById<ProgressBar>(R.id.balanceScreenBottomSpinner).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<ProgressBar>(R.id.balanceScreenBottomSpinner).visibility = View.INVISIBLE
                }
            }
        })

        // The adapter keeps this exact ArrayList, so the list observer mutates it in place instead
        // of handing the adapter a new one.
        val list: ArrayList<BalanceScreenObj> = arrayListOf()

        val adapter = BalanceScreenAdapter(list)

        requireView().findViewById<RecyclerView>(R.id.balanceScreenRv).adapter = adapter
        // A vertical, non-reversed layout, so canScrollVertically(1) in the scroll listener means
        // there is more content below.
        requireView().findViewById<RecyclerView>(R.id.balanceScreenRv).layoutManager =  LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Replaces the whole row list on each non-null emission; for example, a list of 5 rows
        // followed by one of 12 leaves exactly the 12 new rows, and notifyDataSetChanged rebinds
        // every visible row.
        viewModel.liveBalanceScreenObjArr.observe(viewLifecycleOwner, Observer { newList ->
            newList?.let {
                list.clear()
                list.addAll(it)
                adapter.notifyDataSetChanged()

                // Clears the pull-to-refresh indicator that the swipe listener below starts; the
                // indicator is cleared only when a new list arrives.
                requireView().findViewById<SwipeRefreshLayout>(R.id.balanceScreenSwipeToRefresh).apply {
                    isRefreshing = false
                }

                // A one-pixel horizontal nudge and its reverse, which leaves the net offset where
                // it was; any exception is printed and the list update still stands.
                try {
                    requireView().findViewById<RecyclerView>(R.id.balanceScreenRv).apply {
                        scrollBy(1, 0)
                    }
                    requireView().findViewById<RecyclerView>(R.id.balanceScreenRv).apply {
                        scrollBy(-1, 0)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

        // Lookup the swipe container view
        requireView().findViewById<SwipeRefreshLayout>(R.id.balanceScreenSwipeToRefresh).setOnRefreshListener {
            // Only asks the view model to reload; the indicator keeps spinning until
            // liveBalanceScreenObjArr emits and the observer above sets isRefreshing to false.
            viewModel.refreshList()
        }

        // Any non-null value, true or false alike, triggers the reattach; reassigning the same
        // adapter and a new layout manager makes the RecyclerView lay out and bind its rows again.
        viewModel.liveIsToRefreshAdapter.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Reattach the adapter and the layout manager
                requireView().findViewById<RecyclerView>(R.id.balanceScreenRv).adapter = adapter
                requireView().findViewById<RecyclerView>(R.id.balanceScreenRv).layoutManager =  LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }
        })

        //>> Elevation AppBar
        val toolbar = requireView().findViewById<AppBarLayout>(R.id.appBarWithBackBtn)
        //<< Elevation AppBar

        //>> Infinite Scrolling
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.balanceScreenRv)
        // One listener handles both concerns, paging at the bottom and app bar elevation at the
        // top, and both run on every scroll callback.
        if (recyclerView != null) {
            recyclerView!!.addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            //>> Infinite Scrolling
                            super.onScrolled(recyclerView, dx, dy)

                            // Without the app bar the listener returns early, so the bottom check
                            // below is skipped as well.
                            if (toolbar == null) {
                                return
                            }

                            // canScrollVertically(1) is false once the last row is fully shown,
                            // and each callback in that state reports the bottom to the view model
                            // again.
                            if (!recyclerView.canScrollVertically(1)) {
                                // User has reached the bottom
                                viewModel.userHasReachedTheBottom()
                            }
                            //<< Infinite Scrolling

                            //>> Elevation AppBar
                            if (!recyclerView.canScrollVertically(-1)) {
                                // At the very top, where canScrollVertically(-1) is false, the bar
                                // sits flat; once any content is above the fold it gets 4 pixels
                                // of elevation.
                                toolbar.elevation = 0f
                            } else {
                                toolbar.elevation = 4f
                            }
                            //<< Elevation AppBar
                        }
                    }
            )
        }
    }

    /////////////////////// ALERT DIALOG SECTION ////////////////

    fun dialogBeforeWithdraw(functionToActivate : () -> Unit, sum: Double) {
        // Builds a dialog that shows the withdrawal sum and runs functionToActivate only through
        // the confirm view's listener.
        val builder = AlertDialog.Builder(
                requireActivity(),
                R.style.CustomAlertDialog
        )
        val inflater: LayoutInflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_before_withdraw, null)

        // The sum is shown without a currency sign, unlike the transaction rows, which prefix "$".
        dialogView.findViewById<TextView>(R.id.dialog_before_withdraw_sum_to_show).apply {
            text = sum.toDisplayableAmount()
        }

        builder.setView(dialogView)

        // Create the alert dialog
        val dialogA: AlertDialog = builder.create()
        val window: Window? = dialogA.window
        // The animation style is set on the window before show(), so it already applies when the
        // dialog first opens.
        window!!.attributes.windowAnimations = R.style.CustomAlertDialog


        // Display the alert dialog on app interface
        dialogA.show()

        // The listener is attached after show() and receives the dialog object, so it can run the
        // callback and then close this same dialog.
        dialogView.findViewById<TextView>(R.id.dialog_before_withdraw_confirm).apply {
            setOnClickListener(ActivateThenDismissListener(functionToActivate, dialogA))
        }

        dialogA.setOnDismissListener(DialogDismissListener(dialogA))

        val displayMetrics = DisplayMetrics()
        val windowManager = requireActivity().windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        var width: Int = displayMetrics.widthPixels
        val layoutParams = WindowManager.LayoutParams()
        // Copying the current attributes first means only the width changes; the other window
        // settings that create() and show() produced are kept.
        layoutParams.copyFrom(dialogA.getWindow()!!.getAttributes())
        // The width is 80% of the display width, truncated; for example, 1080 px gives 0.8 × 1080
        // = 864 px.
        layoutParams.width = (0.8F * width).toInt()
        dialogA.getWindow()!!.setAttributes(layoutParams)

    }

    /**
     * Maps each element's class to a view type and a layout, and binds each row through the
     * matching ViewHolder method; it reads the list that the fragment mutates, so the fragment's
     * notifyDataSetChanged is what keeps the two in step.
     */
    inner class BalanceScreenAdapter(val list: ArrayList<BalanceScreenObj>) :
            RecyclerView.Adapter<BalanceScreenAdapter.ViewHolder>() {
        /**
         * Gives code outside the fragment a path to it through holder.adapter.fragment, which
         * getViewModel follows.
         */
        val fragment = this@BalanceScreenFragment

        /**
         * The eight view types are the distinct values 0 to 7; getItemViewType and
         * onCreateViewHolder must agree on them.
         */
        var viewTypeUserBalance = 0
            private set
        val viewTypeTransactionHistoryyMenuItemObj = 1
        val viewTypeTransactionHistoryPurchae = 2
        val viewTypeTransactionHistoryReward = 3
        val viewTypeTransactionHistoryCouponCode = 4
        val viewTypeSeeAll = 5
        val viewTypeEmptyList = 6
        val viewTypeWithdrawBtn = 7

        override fun getItemViewType(position: Int): Int {
            // Throws UnsupportedOperationException for any element class not listed, so each new
            // row class needs a branch here and in both adapter methods.
            val obj = list[position]

            return when (obj) {
                is BalanceScreenUserBalance -> viewTypeUserBalance
                is BalanceScreenTransactionHistoryMenuItemObj -> viewTypeTransactionHistoryyMenuItemObj
                is BalanceScreenTransactionHistoryPurchase -> viewTypeTransactionHistoryPurchae
                is BalanceScreenTransactionHistoryReward -> viewTypeTransactionHistoryReward
                is BalanceScreenTransactionHistoryCoupon -> viewTypeTransactionHistoryCouponCode
                is BalanceScreenSeeAll -> viewTypeSeeAll
                is BalanceScreenEmptyList -> viewTypeEmptyList
                is BalanceScreenWithdrawBtn -> viewTypeWithdrawBtn
                else -> throw UnsupportedOperationException()
            }
        }

        /**
         * Every holder, whatever its row type, creates its own withdraw observable and both
         * observers, so each row carries its own observer instances.
         */
        inner class ViewHolder(itemView: View) :
                RecyclerView.ViewHolder(itemView) {
                    val adapter = this@BalanceScreenAdapter
                    private val withdrawStateObservable = WithdrawStateObservable(WithdrawEnabled(), WithdrawEnabled(), this)
                    /**
                     * Delegated to withdrawStateObservable, so each read and write of
                     * withdrawState goes through that object's getValue and setValue.
                     */
                    var withdrawState: WithdrawState by withdrawStateObservable
                    private val userBalanceObserver = UserBalanceObserver(this)
                    /**
                     * Gets both the observable and a reference to the withdrawState property, so a
                     * change of withdraw state can be written back through the delegate.
                     */
                    private val withdrawStateObserver = WithdrawStateObserver(withdrawStateObservable, ::withdrawState)

                    fun bindUserBalance(balanceScreenUserBalance: BalanceScreenUserBalance) {
                        itemView.findViewById<TextView>(R.id.balanceScreenYourBalance).apply {
                            text = StringsFactory.getStringFromFactory(StringsFactory.global.your_balance_label)
                        }

                        itemView.findViewById<TextView>(R.id.balanceScreenBalance).apply {
                            // Shows the balance carried by the row object; any later user update
                            // arrives through userBalanceObserver.
                            text = balanceScreenUserBalance.balance.toDisplayableAmount()
                        }

                        // The fragment, not its view, is the lifecycle owner here. Because
                        // LiveData ignores a repeat observe call with the same observer and owner,
                        // rebinding this holder does not add a second subscription.
                        viewModel.liveCurrentUserExpansion.observe(this@BalanceScreenFragment, userBalanceObserver) // Bind logic to changes of user object

                    }

                    fun bindTransactionHistoryMenuItem(balanceScreenTransactionHistoryMenuItemObj: BalanceScreenTransactionHistoryMenuItemObj) {

                        // textView86 holds the section title; the spinner below offers the filter
                        // options.
                        val balanceSelectheader = itemView.findViewById<TextView>(R.id.textView86).apply {
                            text = StringsFactory.getStringFromFactory(StringsFactory.balance.balance_title)
                        }

                        // ----------------------------------

                        val initList: List<String> = listOf(
                                StringsFactory.getStringFromFactory(StringsFactory.balance.balance_filteroption_alltransactions),
                                StringsFactory.getStringFromFactory(StringsFactory.balance.balance_filteroption_purchases),
                                StringsFactory.getStringFromFactory(StringsFactory.balance.balance_filteroption_referralrewards),
                                StringsFactory.getStringFromFactory(StringsFactory.balance.balance_filteroption_coupons))
                        val list: ArrayList<String>
                        list = ArrayList(initList)

                        // A new spinner adapter is built on each bind, from a mutable copy of the
                        // four labels, together with this holder.
                        val adapter = TransactionHistoryMenuItemSpinnerAdapter(
                                this,
                                list
                        )

                        itemView.findViewById<Spinner>(R.id.balanceSelectSpinner).apply {
                            this.adapter = adapter
                        }

                        // ----------------------------------

                        itemView.findViewById<Spinner>(R.id.balanceSelectSpinner).apply {
                            // The selection is restored from the row object, so a rebound row
                            // shows the filter that was last chosen instead of index 0.
                            setSelection(balanceScreenTransactionHistoryMenuItemObj.spinnerPosition)
                        }

                        // ----------------------------------

                        itemView.findViewById<Spinner>(R.id.balanceSelectSpinner).apply {
                            // The listener gets both the holder and the spinner adapter, so a
                            // selection can be mapped back to its label.
                            onItemSelectedListener = TransactionHistoryMenuItemListener(this@ViewHolder, adapter)
                        }

                        // ----------------------------------

                        itemView.findViewById<Spinner>(R.id.balanceSelectSpinner).apply {
                            isPressed
                        }
                    }

                    fun bindUserTransactionHistoryPurchase(
                            balanceScreenTransactionHistoryPurchase: BalanceScreenTransactionHistoryPurchase,
                    ) {
                        // Rows of the three transaction types use the same balance_screen_item
                        // layout, so each binder sets the left color, the icon and the right-side
                        // views itself.
                        val balanceHistoryPurchase = balanceScreenTransactionHistoryPurchase.balanceHistoryPurchase

                        itemView.findViewById<View>(R.id.balanceScreenItemLeftView).apply {
                            setBackgroundColor(
                                    this@BalanceScreenFragment.resources.getColor(R.color.light_grey_blue)
                            )
                        }
                        itemView.findViewById<ImageView>(R.id.balanceScreenItemIcon).apply {
                            setImageResource(
                                    R.drawable.ic_balance_purchase
                            )
                        }
                        itemView.findViewById<TextView>(R.id.balanceScreenItemHeadLine).apply {
                            var currencySign : String = "$"
                            // "$" is prefixed to whatever toDisplayableAmount returns.
                            text = currencySign + balanceHistoryPurchase.purchaseAmount.toDisplayableAmount()
                        }
                        itemView.findViewById<TextView>(R.id.balanceScreenItemSecondLine).apply {
                            text = balanceHistoryPurchase.shop.shopName
                        }


                        itemView.findViewById<TextView>(R.id.balanceScreenItemDate)
                                .apply {
                                    text = balanceHistoryPurchase.lastUpdated.toShortDateTimeFormat()
                                }
                        // Within purchase rows, Approved and Refunded rows reuse one another's
                        // holders, so each branch sets the visibility of every right-side view
                        // that it depends on.
                        when (balanceHistoryPurchase.status) {
                            "Approved" -> {
                                // An exact comparison with 0.0: only a cashback of exactly zero
                                // hides the right column, and INVISIBLE keeps its width.
                                if (balanceHistoryPurchase.amountOfCashBack == 0.0) {
                                    // Not really interesting, because there was no cashback
                                    itemView.findViewById<View>(R.id.balanceScreenItemSeperator).apply {
                                        visibility = View.INVISIBLE
                                    }
                                    itemView.findViewById<TextView>(R.id.balanceScreenItemRightRowFirstLine).apply {
                                        visibility = View.INVISIBLE
                                    }
                                    itemView.findViewById<TextView>(R.id.balanceScreenItemRightRowSecondLine).apply {
                                        visibility = View.INVISIBLE
                                    }

                                    val params = (itemView.findViewById<TextView>(R.id.balanceScreenItemSecondLine).layoutParams) as ConstraintLayout.LayoutParams

                                    // The end constraint of the second line gets a different
                                    // target id here than in the positive-cashback branch, which
                                    // changes where the shop name may extend.
                                    params.endToStart = 2131361970

                                    itemView.findViewById<TextView>(R.id.balanceScreenItemSecondLine).apply {
                                        layoutParams = params
                                    }
                                } else {
                                    // Positive cashback
                                    itemView.findViewById<View>(R.id.balanceScreenItemSeperator).apply {
                                        visibility = View.VISIBLE
                                    }

                                    val params = (itemView.findViewById<TextView>(R.id.balanceScreenItemSecondLine).layoutParams) as ConstraintLayout.LayoutParams

                                    params.endToStart = 2131361967

                                    itemView.findViewById<TextView>(R.id.balanceScreenItemSecondLine).apply {
                                        layoutParams = params
                                    }

                                    itemView.findViewById<TextView>(R.id.balanceScreenItemRightRowFirstLine).apply {
                                        var currencySign : String = "$"
                                        text = currencySign + balanceHistoryPurchase.amountOfCashBack.toDisplayableAmount()
                                        visibility = View.VISIBLE
                                    }
                                    itemView.findViewById<TextView>(R.id.balanceScreenItemRightRowSecondLine).apply {
                                        // toInt drops any fraction, so a percentage of 7.9 would
                                        // be shown as "7% " followed by the cashback label.
                                        text = balanceHistoryPurchase.shop.cashBackPercentage.toInt().toString() + "% " + this@BalanceScreenFragment.resources.getString(R.string.cashback)
                                        visibility = View.VISIBLE
                                    }
                                }

                                // GONE removes the refund label from the layout entirely, so it
                                // takes no space in approved rows.
                                itemView.findViewById<TextView>(R.id.balanceScreenRefundTv).apply {
                                    visibility = View.GONE
                                }

                                itemView.findViewById<ImageView>(R.id.balanceScreenRightArrow).apply {
                                    visibility = View.VISIBLE // clickable
                                }
                            }
                            "Refunded" -> {
                                itemView.findViewById<TextView>(R.id.balanceScreenRefundTv).apply {
                                    text = this@BalanceScreenFragment.resources.getString(R.string.refunded)
                                    visibility = View.VISIBLE
                                }

                                itemView.findViewById<View>(R.id.balanceScreenItemSeperator).apply {
                                    visibility = View.GONE
                                }
                                itemView.findViewById<TextView>(R.id.balanceScreenItemRightRowFirstLine).apply {
                                    visibility = View.GONE
                                }
                                itemView.findViewById<TextView>(R.id.balanceScreenItemRightRowSecondLine).apply {
                                    visibility = View.GONE
                                }

                                itemView.findViewById<ImageView>(R.id.balanceScreenRightArrow).apply {
                                    visibility = View.VISIBLE // clickable
                                }
                            }
                        }

                        // Set on each bind, so a recycled holder's click always refers to the
                        // purchase it is currently showing.
                        itemView.setOnClickListener(
                                PurchaseClickListener(
                                        this,
                                        balanceScreenTransactionHistoryPurchase
                                )
                        )

                    }

                    fun bindUserTransactionHistoryReward(
                            balanceScreenTransactionHistoryReward: BalanceScreenTransactionHistoryReward,
                    ) {
                        // Follows the same layout reuse as purchase rows; the headline is built
                        // from the first word of the referred user's name.
                        val balanceHistoryReward = balanceScreenTransactionHistoryReward.balanceHistoryReward

                        itemView.findViewById<View>(R.id.balanceScreenItemLeftView).apply {
                            setBackgroundColor(
                                    this@BalanceScreenFragment.resources.getColor(R.color.light_peach)
                            )
                        }
                        itemView.findViewById<ImageView>(R.id.balanceScreenItemIcon).apply {
                            setImageResource(
                                    R.drawable.ic_balance_reward
                            )
                        }
                        itemView.findViewById<TextView>(R.id.balanceScreenItemHeadLine).apply {
                            // The first word of the name is passed as a one-element argument list
                            // to the localized title template.
                            text = StringsFactory.getStringFromFactory(StringsFactory.balance.balance_rewarditem_title, arrayListOf(balanceHistoryReward.userExpansion.name.getFirstWord()))
                        }
                        itemView.findViewById<TextView>(R.id.balanceScreenItemSecondLine).apply {
                            text = balanceHistoryReward.shop.shopName
                        }


                        itemView.findViewById<TextView>(R.id.balanceScreenItemDate)
                                .apply {
                                    text = balanceHistoryReward.created.toShortDateTimeFormat()
                                }
                        when (balanceHistoryReward.status) {
                            "Approved" -> {
                                // In approved rewards, INVISIBLE keeps the refund label's space,
                                // whereas purchases use GONE for the same label.
                                itemView.findViewById<TextView>(R.id.balanceScreenRefundTv).apply {
                                    visibility = View.INVISIBLE
                                }

                                itemView.findViewById<View>(R.id.balanceScreenItemSeperator).apply {
                                    visibility = View.VISIBLE
                                }
                                itemView.findViewById<TextView>(R.id.balanceScreenItemRightRowFirstLine).apply {
                                    var currencySign : String = "$"
                                    text = currencySign + balanceHistoryReward.amountForReferring.toDisplayableAmount()
                                    visibility = View.VISIBLE
                                }
                                itemView.findViewById<TextView>(R.id.balanceScreenItemRightRowSecondLine).apply {
                                    text = StringsFactory.getStringFromFactory(StringsFactory.balance.balance_rewarditem_amount_text)
                                    visibility = View.VISIBLE
                                }
                            }
                            "Refunded" -> {
                                itemView.findViewById<View>(R.id.balanceScreenItemSeperator).apply {
                                    visibility = View.GONE
                                }
                                itemView.findViewById<TextView>(R.id.balanceScreenItemRightRowFirstLine).apply {
                                    visibility = View.GONE
                                }
                                itemView.findViewById<TextView>(R.id.balanceScreenItemRightRowSecondLine).apply {
                                    visibility = View.GONE
                                }

                                // A cancelled reward hides the amount column and shows the
                                // localized cancelled label in its place.
                                itemView.findViewById<TextView>(R.id.balanceScreenRefundTv).apply {
                                    visibility = View.VISIBLE
                                    text = StringsFactory.getStringFromFactory(StringsFactory.balance.balance_rewarditem_label_canceled)
                                }
                            }
                        }

                        // Reward rows show the arrow whatever their status, since this line runs
                        // after the status branch.
                        itemView.findViewById<ImageView>(R.id.balanceScreenRightArrow).apply {
                            visibility = View.VISIBLE // clickable
                        }

                        // Set on each bind, so the click always refers to the reward that the
                        // holder currently shows.
                        itemView.setOnClickListener(
                                ReferralRewardClickListener(
                                        this,
                                        balanceScreenTransactionHistoryReward
                                )
                        )

                    }

                    fun bindUserTransactionHistoryCouponCode(
                            balanceScreenTransactionHistoryCouponCode: BalanceScreenTransactionHistoryCoupon,
                    ) {
                        // Coupon rows have no status branch: the delta amount and its label are
                        // always filled in.
                        val balanceHistoryCoupon = balanceScreenTransactionHistoryCouponCode.balanceHistoryCoupon

                        itemView.findViewById<View>(R.id.balanceScreenItemLeftView).apply {
                            setBackgroundColor(
                                    this@BalanceScreenFragment.resources.getColor(R.color.light_mauve)
                            )
                        }
                        itemView.findViewById<ImageView>(R.id.balanceScreenItemIcon).apply {
                            setImageResource(
                                    R.drawable.ic_balance_coupon
                            )
                        }

                        itemView.findViewById<TextView>(R.id.balanceScreenItemHeadLine).apply {
                            text = StringsFactory.getStringFromFactory(StringsFactory.balance.balance_couponitem_title)
                        }
                        itemView.findViewById<TextView>(R.id.balanceScreenItemSecondLine).apply {
                            text = balanceHistoryCoupon.couponCode
                        }


                        itemView.findViewById<TextView>(R.id.balanceScreenItemDate)
                                .apply {
                                    text = balanceHistoryCoupon.created.toShortDateTimeFormat()
                                }

                        itemView.findViewById<View>(R.id.balanceScreenItemSeperator).apply {
                            visibility = View.VISIBLE
                        }
                        itemView.findViewById<TextView>(R.id.balanceScreenItemRightRowFirstLine).apply {
                            var currencySign : String = "$"
                            // Shows the coupon's delta with a "$" prefix and no sign logic of its
                            // own, so any sign comes from toDisplayableAmount.
                            text = currencySign + balanceHistoryCoupon.delta.toDisplayableAmount()
                        }
                        itemView.findViewById<TextView>(R.id.balanceScreenItemRightRowSecondLine).apply {
                            text = StringsFactory.getStringFromFactory(StringsFactory.balance.balance_couponitem_amount_text)
                        }

                        // The hidden arrow marks the row as not clickable.
                        itemView.findViewById<ImageView>(R.id.balanceScreenRightArrow).apply {
                            visibility = View.GONE // not clickable
                        }
                    }

                    fun bindUserTransactionSeeAll() {
                        // textView87 holds the "see all" label; the row binds no data of its own.
                        itemView.findViewById<TextView>(R.id.textView87).apply {
                            text = StringsFactory.getStringFromFactory(StringsFactory.balance.balance_button_seeall)
                        }

                        // A new listener is made on each bind, with this holder as its only
                        // context.
                        itemView.setOnClickListener(
                                SeeAllClickListener(
                                        this
                                )
                        )

                    }

                    fun bindEmptyListText(balanceScreenEmptyList: BalanceScreenEmptyList){
                        itemView.findViewById<TextView>(R.id.balanceScreenEmptyListTv).apply {
                            // The text comes ready-made from the row object; nothing is looked up
                            // here.
                            text = balanceScreenEmptyList.textToShow
                        }
                    }

                    fun bindWithdrawBtn(balanceScreenWithdrawBtn: BalanceScreenWithdrawBtn) {

                        // Each assignment restyles the button and sets its click listener
                        // (WithdrawStateObservable).
                        withdrawState = balanceScreenWithdrawBtn.withdrawState

                        // As in bindUserBalance, this uses the fragment as lifecycle owner and one
                        // observer per holder, so a repeat bind adds no second subscription.
                        viewModel.liveCurrentWithdrawState.observe(this@BalanceScreenFragment, withdrawStateObserver) // Bind logic to changes of withdraw state

                        // The top padding depends on whether the view model reports the "see all"
                        // row as shown: 10 dp when it is and 50 dp when it is not, each converted
                        // to pixels and truncated to an Int.
                        if (viewModel.isSeeAllShown()) {
                            itemView.findViewById<ConstraintLayout>(R.id.balanceScreenWithdrawBtnRootView).apply {
                                setPadding(
                                        0,
                                        convertDpToPixel(10F, requireActivity()).toInt(),
                                        0,
                                        0
                                )
                            }
                        } else {
                            itemView.findViewById<ConstraintLayout>(R.id.balanceScreenWithdrawBtnRootView).apply {
                                setPadding(
                                        0,
                                        convertDpToPixel(50F, requireActivity()).toInt(),
                                        0,
                                        0
                                )
                            }
                        }
                    }

                }

        /**
         * The three transaction types inflate the same layout but keep separate view types, so
         * RecyclerView pools their holders apart and a purchase holder is only reused for another
         * purchase.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return when(viewType) {
                viewTypeUserBalance -> {
                    val view =
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.balance_screen_user_balance, parent, false)
                    ViewHolder(view)
                }
                viewTypeTransactionHistoryyMenuItemObj -> {
                    val view =
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.balance_screen_transactions_history, parent, false)
                    ViewHolder(view)
                }
                viewTypeTransactionHistoryPurchae -> {
                    val view =
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.balance_screen_item, parent, false)
                    ViewHolder(view)
                }
                viewTypeTransactionHistoryReward -> {
                    val view =
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.balance_screen_item, parent, false)
                    ViewHolder(view)
                }
                viewTypeTransactionHistoryCouponCode -> {
                    val view =
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.balance_screen_item, parent, false)
                    ViewHolder(view)
                }
                viewTypeSeeAll -> {
                    val view =
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.balance_screen_see_all, parent, false)
                    ViewHolder(view)
                }
                viewTypeEmptyList -> {
                    val view =
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.balance_screen_empty_list, parent, false)

                    ViewHolder(view)
                }
                viewTypeWithdrawBtn -> {
                    val view =
                            LayoutInflater.from(parent.context).inflate(
                                    R.layout.balance_screen_withdraw_btn, parent, false)

                    ViewHolder(view)
                }

                else -> {
                    throw UnsupportedOperationException()
                }
            }
        }

        override fun getItemCount(): Int {
            // Reads the shared list directly, so its size is correct only after the fragment has
            // called notifyDataSetChanged on a mutation.
            return list.size
        }

        override fun onBindViewHolder(holder: BalanceScreenAdapter.ViewHolder, position: Int) {

            // True only for the final position; for example, with 10 rows only position 9
            // qualifies, whatever its row type.
            val isLastWithdrawButton = (itemCount - 1 == position)

            // The view type is derived from this same element again, so each cast below matches
            // the class that chose the branch.
            when (getItemViewType(position)) {
                viewTypeUserBalance -> {
                    val obj = list[position] as BalanceScreenUserBalance

                    holder.bindUserBalance(obj)
                }
                viewTypeTransactionHistoryyMenuItemObj -> {
                            val obj = list[position] as BalanceScreenTransactionHistoryMenuItemObj

                            holder.bindTransactionHistoryMenuItem(obj)
                }
                viewTypeTransactionHistoryPurchae -> {
                    val obj = list[position] as BalanceScreenTransactionHistoryPurchase

                    holder.bindUserTransactionHistoryPurchase(obj)
                }
                viewTypeTransactionHistoryReward -> {
                    val obj = list[position] as BalanceScreenTransactionHistoryReward

                    holder.bindUserTransactionHistoryReward(obj)
                }
                viewTypeTransactionHistoryCouponCode -> {
                    val obj = list[position] as BalanceScreenTransactionHistoryCoupon

                    holder.bindUserTransactionHistoryCouponCode(obj)
                }
                viewTypeSeeAll -> {

                    // The "see all" row needs no data from its element, so that element is never
                    // read.
                    holder.bindUserTransactionSeeAll()
                }
                viewTypeEmptyList -> {
                    val obj = list[position] as BalanceScreenEmptyList

                    holder.bindEmptyListText(obj)
                }
                viewTypeWithdrawBtn -> {
                    val obj = list[position] as BalanceScreenWithdrawBtn

                    holder.bindWithdrawBtn(obj)

                    // The last withdraw button is handled once the root view has been laid out
                    if (isLastWithdrawButton) {
                        // The last withdraw button's item view is handed to a listener on the
                        // screen's root view, which runs on every global layout pass of that root.
                        val tempObserver = holder.itemView
                        val tempView = requireView().findViewById<ConstraintLayout>(R.id.balanceScreenRootView)

                        // A listener is added on each bind of the last row, and none is removed
                        // here.
                        tempView.viewTreeObserver.addOnGlobalLayoutListener(LastItemLayoutListener(this, tempObserver))

                    } else {
                        // A withdraw button that is not the last row is forced visible, so a
                        // recycled holder shows again whatever visibility it had been given.
                        holder.itemView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}

/**
 * The balance screen's view model, reached from a row's holder.
 */
internal fun getViewModel(holder: BalanceScreenFragment.BalanceScreenAdapter.ViewHolder) = holder.adapter.fragment.viewModel
