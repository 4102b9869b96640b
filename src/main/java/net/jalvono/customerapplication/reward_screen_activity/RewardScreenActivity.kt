/*
 * Opens the reward screen from an intent that carries a purchase as JSON and a notification id. It
 * passes both to the view model, closes when the view model raises its exit flag, and hosts
 * RewardScreenFragment. The fragment fetches the view model from this activity's store, so it
 * reads the purchase stored here.
 */
package net.jalvono.customerapplication.reward_screen_activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.reward_screen_activity.fragment.RewardScreenFragment
import net.jalvono.customerapplication.reward_screen_activity.view_model.RewardScreenViewModel
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideToRight

import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardScreenActivity : AppCompatActivity() {

    private val viewModel: RewardScreenViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward)


        val bundle = intent?.extras
        // With no extras, the parsing is skipped, but the exit observer and the fragment are still
        // set up.
        bundle?.let {

            // Any failure is logged to Crashlytics and the screen still opens. Because the steps
            // run in order, a bad purchase JSON also skips marking the notification as read.
            try {
                val gson = Gson()
                val purchase = gson.fromJson<Purchase>(intent.getStringExtra("purchase_object"), Purchase::class.java)
                viewModel.setPurchase(purchase)

                // A missing id becomes an empty string, which is still passed on.
                val notificationId = it.get("notificationId")?.toString() ?: ""
                viewModel.setNotificationAsRead(notificationId)

            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()

            }
        }

        // Only a true value leaves the screen, by going back, which finishes the activity.
        viewModel.liveIsToExitScreen.observe(this, Observer {
            if (it == true) {
                onBackPressed()
            }
        })

        supportFragmentManager.beginTransaction().replace(R.id.activity_reward_main_frame, RewardScreenFragment()).commit()
    }

    /**
     * The transition is applied after finishing, so it affects this activity's exit.
     */
    override fun finish() {
        super.finish()
        pendingTransitionSlideToRight()
    }
}
