/*
 * Shows the rewards screen: it swaps a RewardsFragment into the base navigation frame, logs a
 * Firebase item-list view under the "rewards" category, and passes any customer id from the intent
 * extras to the activity-scoped RewardsViewModel. The fragment later fetches the view model from
 * this activity, so both work on one shared instance.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.rewards

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.home_screen_activity.navigation.BaseNavigationItemActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.rewards.fragment.RewardsFragment
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.rewards.view_model.RewardsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardsActivity : BaseNavigationItemActivity() {

    // ui
    private val rewardsView: RewardsViewModel by viewModel()

    override fun setFragment() {
        val fragment : Fragment = RewardsFragment()
        // replace drops any fragment already in the frame, so repeated calls leave a single
        // RewardsFragment there.
        supportFragmentManager.beginTransaction().replace(R.id.base_navigation_main_frame, fragment).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // firebase analytics
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(MyApp.instance)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "rewards")
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)

        // Creates the view model eagerly, so RewardsFragment finds it with or without extras
        rewardsView

        // customer id
        val extras = intent?.extras
        if (extras != null) {
            try {
                // Errors while reading the extra or setting the id are reported to Crashlytics and
                // printed, and onCreate carries on.
                rewardsView.setCustomerId(extras["customer_id"].toString())
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
            }
        }
    }
}
