/*
 * Hosts the how-it-works screen and closes itself when its view model asks. onCreate sets the
 * layout, puts a HowItWorksFragment built with this activity's view model into the root view, and
 * observes liveIsToGoBack, so the fragment and the activity share one view model. Every finish
 * also runs the slide-to-right helper.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.fragment.HowItWorksFragment
import net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.view_model.HowItWorksActivityViewModel
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideToRight
import org.koin.androidx.viewmodel.ext.android.viewModel

class HowItWorksActivity : AppCompatActivity() {

    //==============================================================================================
    private val viewModel: HowItWorksActivityViewModel by viewModel()

    //==============================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_how_it_works_customer)

        supportFragmentManager.beginTransaction().replace(
            R.id.activityHowItWorksRootView,
            HowItWorksFragment.newInstance(viewModel)
        ).commit()

        viewModel.liveIsToGoBack.observe(this, Observer {
            // A null or false value is ignored. Only true goes back, and that finishes the
            // activity because the fragment transaction was never added to the back stack.
            if (it != null && it) {
                onBackPressed()
            }
        })
    }

    //==============================================================================================
    override fun finish() {
        // Because the helper runs here, every close gets it, including the back press at 166.
        super.finish()
        pendingTransitionSlideToRight()
    }
}
