package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.fragment

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.firebase.analytics.FirebaseAnalytics

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.CustomerFormActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.purchases.PurchasesActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.rewards.RewardsActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.view_model.WithdrawViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.view_model.WithdrawViewModelInterface
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount
import net.jalvono.trendypalbusinesslogic.utils.toShortDateTimeFormat
import net.jalvono.trendypalbusinesslogic.utils.toSymbol

/**
 * Utilizes WithDrawViewModel in order to display the user's purchases, rewards and to withdraw money
 */
class WithdrawFragment: Fragment()
{
    /** The view-model listener through which the view (actual fragment) communicates with the
     *  logic handler (view-model) */
    private lateinit var withdrawView: WithdrawViewModelInterface
    /** The displayable sum of all the money the customer has */
    private var displayableSum: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(activity!!,
            "share_and_earn", null)
        return inflater.inflate(R.layout.fragment_withdraw, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)

        // getting the model and initializing all the backend logic
        withdrawView = ViewModelProviders.of(activity!!).get(WithdrawViewModel::class.java)

        // dummy variables for below
        var displayableCurrency = ""
        var userExpansionId = ""

        // observing "is there no purchases live data" and displaying it on the app
        withdrawView.liveIsPurchasesEmpty.observe(this, Observer {
            requireView().findViewById<Group>(R.id.purchases_no_purchase_layout).visibility =
                View.VISIBLE
            requireView().findViewById<Group>(R.id.purchases_details_layout).visibility =
                View.GONE
        })

        // observing "is there no rewards live data" and displaying it on the app
        withdrawView.liveIsRewardsEmpty.observe(this, Observer {
            requireView().findViewById<Group>(R.id.rewards_no_reward_layout).visibility =
                View.VISIBLE
            requireView().findViewById<Group>(R.id.rewards_details_layout).visibility =
                View.GONE
        })

        // observing "last purchase live data" and displaying it on the app
        withdrawView.liveLastPurchase.observe(this, Observer { purchase ->
            purchase?.let {
                // updating the layout so that the purchase appears and the "no purchase" text
                // disappears
                requireView().findViewById<Group>(
                    R.id.purchases_no_purchase_layout).visibility = View.GONE
                requireView().findViewById<Group>(R.id.purchases_details_layout).visibility =
                    View.VISIBLE

                // getting all the views we need to edit
                val storeName: TextView =
                    requireView().findViewById(R.id.withdraw_purchases_store_name)
                val storeSum: TextView =
                    requireView().findViewById(R.id.withdraw_purchases_store_sum)
                val storeCashBackPercentage: TextView =
                    requireView().findViewById(R.id.withdraw_purchases_cash_back_percentage)
                val storeCashBackSum: TextView =
                    requireView().findViewById(R.id.withdraw_purchases_cash_back_sum)
                val dateTime: TextView = requireView().findViewById(R.id.withdraw_purchases_date_time)
                val sumFromJalvoNo: TextView =
                    requireView().findViewById(R.id.from_trendy_pal_balance_sum)
                val sumFromCreditCard: TextView =
                    requireView().findViewById(R.id.from_credit_card_balance_sum)

                // updating the views
                storeName.text = purchase.shop.shopName
                storeSum.text = displayableCurrency + purchase.purchaseAmount.toDisplayableAmount()
                storeCashBackPercentage.text =
                    "${ purchase.shop.cashBackPercentage.toInt() }% ${resources.getString(R.string.cash_back)}"
                storeCashBackSum.text =
                    displayableCurrency + purchase.amountOfCashBack.toDisplayableAmount()
                dateTime.text = purchase.lastUpdated.toShortDateTimeFormat()
                sumFromJalvoNo.text = displayableCurrency +
                        (purchase.purchaseAmount - purchase.amountCustomerPaid).toDisplayableAmount()
                sumFromCreditCard.text =
                    displayableCurrency + purchase.amountCustomerPaid.toDisplayableAmount()
            }
        })

        // observing "last reward live data" and displaying it on the app
        withdrawView.liveLastReward.observe(this, Observer { purchase ->
            purchase?.let {
                // updating the layout so that the reward appears and the "no reward" text
                // disappears
                requireView().findViewById<Group>(
                    R.id.rewards_no_reward_layout).visibility = View.GONE
                requireView().findViewById<Group>(R.id.rewards_details_layout).visibility =
                    View.VISIBLE

                // getting all the views we need to edit
                val storeName: TextView =
                    requireView().findViewById(R.id.withdraw_rewards_store_name)
                val friendReceivedFrom: TextView =
                    requireView().findViewById(R.id.withdraw_rewards_from_friend)
                val sum: TextView =
                    requireView().findViewById(R.id.withdraw_rewards_amount_for_referring)
                val date: TextView = requireView().findViewById(R.id.withdraw_rewards_date)

                // updating the views
                storeName.text = purchase.shop.shopName
                friendReceivedFrom.text =
                    "${resources.getString(R.string.via)} ${purchase.userExpansion.name}"
                sum.text = displayableCurrency + purchase.amountForReferring.toDisplayableAmount()
                date.text = purchase.lastUpdated.toShortDateTimeFormat()
            }
        })

        // observing "current user expansion live data" and displaying it on the app
        withdrawView.currentLiveUserExpansion.observe(this, Observer { userExpansion ->
            // if the user has already been initialized
            userExpansion?.let {
                // getting the displayable currency
                displayableCurrency = it.customer.currency.toSymbol()

                // updating the views
                requireView().findViewById<TextView>(
                    R.id.withdraw_purchases_total_earned_from_cash_back).text = displayableCurrency +
                        it.customer.amountEarnedFromCashBack.toDisplayableAmount()
                requireView().findViewById<TextView>(
                    R.id.withdraw_rewards_total_earned_from_referrals).text =
                        displayableCurrency + it.customer.amountEarnedFromReferrals.toDisplayableAmount()

                userExpansionId = it.uid

                requireView().findViewById<TextView>(R.id.withdraw_purchases_amount_to_withdraw).text =
                    "${resources.getString(R.string.withdraw)} $displayableCurrency${it.customer.totalBalance.toDisplayableAmount()}"

                displayableSum = "$displayableCurrency${it.customer.totalBalance.toDisplayableAmount()}"
            }
        })

        requireView().findViewById<TextView>(R.id.withdraw_purchases_see_all)
            .setOnClickListener(object: View.OnClickListener
            {
                override fun onClick(view: View)
                {
                    val intent = Intent(activity, PurchasesActivity::class.java)
                    intent.putExtra("customer_id", userExpansionId)
                    startActivity(intent)
                    activity!!.pendingTransitionSlideFromRight()
                }
            })

        requireView().findViewById<TextView>(R.id.withdraw_rewards_see_all)
            .setOnClickListener(object: View.OnClickListener
            {
                override fun onClick(view: View)
                {
                    val intent = Intent(activity, RewardsActivity::class.java)
                    intent.putExtra("customer_id", userExpansionId)
                    startActivity(intent)
                    activity!!.pendingTransitionSlideFromRight()
                }
            })

        requireView().findViewById<TextView>(R.id.withdraw_purchases_amount_to_withdraw)
            .setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View)
                {
                    withdrawView.withdrawMoney{
                        dialogBeforeWithdraw(it)
                    }
                }
            })

        withdrawView.liveUserMessageError.observe(this, androidx.lifecycle.Observer {
            it?.let {
                val message = Toast.makeText(activity, it, Toast.LENGTH_SHORT)
                val messageView = message.view
                messageView?.background?.setColorFilter(resources.getColor(R.color.Solomon),
                    PorterDuff.Mode.SRC_IN)
                val text: TextView? = messageView?.findViewById(android.R.id.message)
                text?.textSize = 16f
                message.show()
            }
        })

        withdrawView.liveUserMessagePositive.observe(this, androidx.lifecycle.Observer {
            it?.let {
                val message = Toast.makeText(activity, it, Toast.LENGTH_SHORT)
                val messageView = message.view
                messageView?.background?.setColorFilter(resources.getColor(R.color.trendyBlueLight),
                    PorterDuff.Mode.SRC_IN)
                val text: TextView? = messageView?.findViewById(android.R.id.message)
                text?.textSize = 16f
                message.show()
            }
        })

        // observing whether the user needs to fill their form or not
        withdrawView.liveIsUserNeedsToFillForm.observe(this, androidx.lifecycle.Observer {
            val isNeedsToFillForm: Boolean? = it
            isNeedsToFillForm?.let {
                // if user needs to fill form
                if (isNeedsToFillForm)
                {
                    // going to the form
                    startActivity(Intent(activity, CustomerFormActivity::class.java))
                    // sliding animation
                    activity!!.pendingTransitionSlideFromRight()
                }
            }
        })

        withdrawView.liveIsInWaitMode.observe(this, androidx.lifecycle.Observer {
            val isInWaitMode: Boolean? = it
            isInWaitMode?.let {
                // if user is in wait mode
                if (it)
                {
                    requireView().findViewById<FrameLayout>(R.id.withdraw_page_dimming_frame)
                        .visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.withdraw_purchases_amount_to_withdraw
                    ).setOnClickListener(object: View.OnClickListener {
                        override fun onClick(view: View) {}
                    })
                }
                // if user is not in wait mode
                else
                {
                    requireView().findViewById<FrameLayout>(R.id.withdraw_page_dimming_frame)
                        .visibility = View.GONE

                    requireView().findViewById<TextView>(R.id.withdraw_purchases_amount_to_withdraw
                    ).setOnClickListener(object: View.OnClickListener {
                        override fun onClick(view: View)
                        {
                            withdrawView.withdrawMoney{
                                dialogBeforeWithdraw(it)
                            }
                        }
                    })
                }
            }
        })

        withdrawView.liveIsToShowMessageAfterWithdraw.observe(this, androidx.lifecycle.Observer {
            val message: Double? = it
            message?.let {
                dialogAfterWithdraw("$${message.toDisplayableAmount()}")
            }
        })
    }

    /** Creates a message to show after user completes the withdraw transaction */
    private fun dialogAfterWithdraw(sum: String)
    {
        val builder = AlertDialog.Builder(activity!!, R.style.CustomAlertDialog)
        val inflater = activity!!.layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_after_withdraw, null)

        builder.setView(dialogLayout)
        val dialog = builder.create()
        dialog.window!!.attributes.windowAnimations = R.style.CustomAlertDialog
        dialog.show()

        dialogLayout.findViewById<TextView>(R.id.dialog_after_withdraw_done)
            .setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()
                }
            })
        dialog.setOnDismissListener {
            dialog.dismiss()
        }

        val displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val displayWidth = displayMetrics.widthPixels

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)

        val dialogWidth = (displayWidth * 0.80f)
        layoutParams.width = dialogWidth.toInt()

        dialog.window!!.attributes = layoutParams
    }

    /** Asks the user to confirm the withdraw of the displayed sum before running the given action */
    fun dialogBeforeWithdraw(functionToActivate: () -> Unit)
    {
        val builder = AlertDialog.Builder(activity!!, R.style.CustomAlertDialog)
        val inflater = activity!!.layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_before_withdraw, null)

        val sum: TextView = dialogLayout.findViewById(R.id.dialog_before_withdraw_sum_to_show)
        sum.text = displayableSum

        builder.setView(dialogLayout)
        val dialog = builder.create()
        dialog.window!!.attributes.windowAnimations = R.style.CustomAlertDialog
        dialog.show()

        dialogLayout.findViewById<TextView>(R.id.dialog_before_withdraw_confirm)
            .setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    functionToActivate()
                    dialog.dismiss()
                }
            })
        dialog.setOnDismissListener {
            dialog.dismiss()
        }

        val displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val displayWidth = displayMetrics.widthPixels

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)

        val dialogWidth = (displayWidth * 0.80f)
        layoutParams.width = dialogWidth.toInt()

        dialog.window!!.attributes = layoutParams
    }

    override fun onDestroy()
    {
        withdrawView.closeListener()
        super.onDestroy()
    }
}
