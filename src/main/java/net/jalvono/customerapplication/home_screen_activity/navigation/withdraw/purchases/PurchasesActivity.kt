/*
 * Hosts the purchases list screen. setFragment places a PurchasesFragment in the base navigation
 * frame. onCreate logs a view-item-list analytics event with the "purchases" category, forces
 * creation of the Koin-provided PurchasesViewModel, and hands it the customer_id from the
 * launching intent's extras when extras are present.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.purchases

import android.os.Bundle

import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.home_screen_activity.navigation.BaseNavigationItemActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.purchases.fragment.PurchasesFragment
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.purchases.view_model.PurchasesViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class PurchasesActivity : BaseNavigationItemActivity() {

    /**
     * Koin's lazy delegate builds the instance on first access, not at construction.
     */
    private val purchasesView: PurchasesViewModel by viewModel()

    override fun setFragment() {

        supportFragmentManager.beginTransaction().replace(R.id.base_navigation_main_frame, PurchasesFragment()).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY,  "purchases")
        }

        FirebaseAnalytics.getInstance(MyApp.instance).logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)

        // Creates the view model eagerly, so PurchasesFragment finds it with or without extras
        purchasesView

        // Without extras, setCustomerId is never called. If the extras lack customer_id, the
        // lookup yields null, and toString() turns it into the four-letter text "null", which is
        // passed on.
        intent?.extras?.let {

            try {

                purchasesView.setCustomerId(it["customer_id"].toString())

            } catch (e: Exception) {

                // An exception from setCustomerId is reported to Crashlytics and swallowed, so the
                // screen still opens without a customer id.
                Crashlytics.logException(e)
                e.printStackTrace()
            }
        }
    }
}
