/*
 * Shows a purchase's balance details, driven by an integer state that the view model publishes as
 * LiveData. On creation it reads intent extras: a purchase as JSON, an optional state choosing
 * which details page to open, and a notification id to mark as read. The two fragments are built
 * once around the same view model and are added when the state emits 1 or 2, while 0 goes back and
 * 3 opens the withdraw form. Other LiveData streams show a post-withdraw dialog and tinted toasts,
 * and finish() adds a slide-out transition.
 */
package net.jalvono.customerapplication.balance_activity

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.balance_activity.fragments.purchase_details.PurchaseDetailsFragment
import net.jalvono.customerapplication.balance_activity.fragments.purchase_details.PurchaseDetailsViewModelInterface
import net.jalvono.customerapplication.balance_activity.fragments.referral_reward.ReferralRewardDetailsFragment
import net.jalvono.customerapplication.balance_activity.fragments.referral_reward.ReferralRewardDetailsViewModelInterface
import net.jalvono.customerapplication.balance_activity.view_model.BalanceActivityViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.CustomerFormActivity
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideToRight
import net.jalvono.trendypalbusinesslogic.utils.setSlideAnimations
import org.koin.androidx.viewmodel.ext.android.viewModel

class BalanceActivity : AppCompatActivity() {

    /**
     * Supplied lazily by Koin's viewModel delegate and handed to both fragments below, so they all
     * work on one instance.
     */
    private val viewModel: BalanceActivityViewModel by viewModel()

    /**
     * Becomes true only after the intent's purchase has been parsed and passed to setPurchase
     * without an exception.
     */
    var isOpeningPurchaseScreen = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_balance)

        // An activity started without extras skips both blocks, so no purchase is set from here.
        intent?.extras?.let {
            try {
                // Bundle.get accepts any type, but only Int 1 or 2 match the when below; for
                // example, a String "1" matches neither branch and nothing opens.
                if (it.get("balance_activity_state") != null) {

                    val purchase = Gson().fromJson(
                        intent.getStringExtra("purchase_object"),
                        Purchase::class.java
                    )

                    when (it.get("balance_activity_state")) {
                        // purchase details
                        1 -> {
                            viewModel.openPurchaseDetailsPage(purchase)
                        }
                        // reward details
                        2 -> {
                            viewModel.openRewardDetailsPage(purchase)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs whether or not the first block succeeded, so the purchase is parsed again and
            // stored even when no state extra was given; failures here also go to Crashlytics.
            try {
                val purchase = Gson().fromJson(
                    intent.getStringExtra("purchase_object"),
                    Purchase::class.java
                )
                viewModel.setPurchase(purchase)
                isOpeningPurchaseScreen = true
                // A missing notificationId is passed on as an empty string.
                val notificationId: String = it.get("notificationId")?.toString() ?: ""
                viewModel.setNotificationAsRead(notificationId)
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
            }
        }

        // Both fragments are created once per onCreate and reused for every state emission, and
        // the casts give them the same view model through its two interfaces.
        val purchaseDetailsScreen =
            PurchaseDetailsFragment.newInstance(viewModel as PurchaseDetailsViewModelInterface)
        val referralRewardScreen =
            ReferralRewardDetailsFragment.newInstance(viewModel as ReferralRewardDetailsViewModelInterface)


        // The observer is tied to this activity's lifecycle, so emissions arrive only while it is
        // active; codes other than 0 to 3 are ignored.
        viewModel.liveBalanceActivityState.observe(this, Observer {
            it?.let {
                when (it) {
                    // back
                    0 -> {
                        onBackPressed()
                    }
                    // purchase details screen
                    1 -> {
                        // The isAdded check keeps a repeated emission of 1 from adding the same
                        // fragment twice; both fragments use the same container, so opening one
                        // after the other stacks them.
                        if (!purchaseDetailsScreen.isAdded) {
                            try {
                                // commit() can throw, for instance an IllegalStateException after
                                // the state has been saved, so the error is logged and the screen
                                // is simply not shown.
                                supportFragmentManager
                                    .beginTransaction()
                                    .setSlideAnimations()
                                    .add(R.id.balanceActivityRootView, purchaseDetailsScreen)
                                    .commit()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Crashlytics.logException(e)
                            }
                        }
                    }
                    // referral reward screen
                    2 -> {
                        // Same guard as the purchase screen, applied to the reward fragment.
                        if (!referralRewardScreen.isAdded) {
                            try {
                                supportFragmentManager
                                    .beginTransaction()
                                    .setSlideAnimations()
                                    .add(R.id.balanceActivityRootView, referralRewardScreen)
                                    .commit()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Crashlytics.logException(e)
                            }
                        }
                    }
                    // withdraw form
                    3 -> {
                        // The transition helper is called right after startActivity, which is when
                        // a pending transition applies to this launch.
                        startActivity(Intent(this, CustomerFormActivity::class.java))
                        pendingTransitionSlideFromRight()
                    }
                }
            }
        })


        // Each non-null message opens a new dialog, so two emissions show two dialogs.
        viewModel.liveIsToShowMessageAfterWithdraw.observe(this, Observer {
            it?.let {
                dialogAfterWithdraw(it)
            }
        })

        viewModel.liveUserMessagePositive.observe(this, Observer {
            // Null messages are skipped; positive and negative messages differ only in the colour
            // passed to showToast.
            it?.let { showToast(it, R.color.trendyBlueLight) }
        })

        viewModel.liveUserMessageNegative.observe(this, Observer {
            it?.let { showToast(it, R.color.Solomon) }
        })
    }

    /**
     * SRC_IN keeps the background drawable's shape and alpha but replaces its colour with the
     * given colour resource, and the message text is set to 16sp.
     */
    private fun showToast(message: String, color: Int) {
        val toast = Toast.makeText(
            this,
            message,
            Toast.LENGTH_SHORT
        )
        // A text toast drawn by the system has no view to style.
        toast.view?.let { view ->
            view.background.setColorFilter(
                resources.getColor(color),
                PorterDuff.Mode.SRC_IN
            )

            val text = view.findViewById(android.R.id.message) as TextView
            text.textSize = 16f
        }
        toast.show()
    }

    /**
     * The message fills textView17 and the done button closes the dialog; the width is adjusted
     * only after show(), on the window that is already displayed.
     */
    private fun dialogAfterWithdraw(messageThis: String) {
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        val dialogView = layoutInflater.inflate(R.layout.dialog_after_withdraw, null)
        dialogView.findViewById<TextView>(R.id.textView17).text = messageThis
        builder.setView(dialogView)
        val alert = builder.create()
        alert.window!!.attributes.windowAnimations = R.style.CustomAlertDialog
        alert.show()
        dialogView.findViewById<TextView>(R.id.dialog_after_withdraw_done).setOnClickListener {
            alert.dismiss()
        }
        alert.setOnDismissListener {
            alert.dismiss()
        }

        // dialog takes 80% of the screen width
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        val params = WindowManager.LayoutParams()
        params.copyFrom(alert.window!!.attributes)
        // For example, a 1080 px wide screen gives a dialog 864 px wide; the height stays as
        // copied from the current attributes.
        val percent = (width * 0.8f).toInt()
        params.width = percent
        alert.window!!.attributes = params as WindowManager.LayoutParams
    }

    /**
     * Every close that goes through finish(), including the state 0 back path, gets the
     * slide-to-right transition.
     */
    override fun finish() {
        super.finish()
        pendingTransitionSlideToRight()
    }

}
