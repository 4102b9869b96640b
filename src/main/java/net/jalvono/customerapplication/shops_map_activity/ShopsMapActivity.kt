/*
 * Hosts the shops map. It takes ShopsMapViewModel from Koin, finishes when the view model asks the
 * map to close, and puts a ShopsMapFragment into the main frame.
 */
package net.jalvono.customerapplication.shops_map_activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.shops_map_activity.fragments.ShopsMapFragment
import net.jalvono.customerapplication.shops_map_activity.view_model.ShopsMapViewModel
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionExitToBottom

import org.koin.androidx.viewmodel.ext.android.getViewModel

class ShopsMapActivity : AppCompatActivity() {

    private val shopsMapView by lazy { getViewModel<ShopsMapViewModel>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shops_map)

        // Only a true value finishes the activity, so a null or false value is ignored. The
        // observer is tied to this activity's lifecycle.
        shopsMapView.liveCloseMap.observe(this, Observer {
            if (it == true) finish()
        })

        // Runs on every onCreate, so after recreation a fresh fragment replaces whatever the frame
        // held.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.map_activity_main_frame,
                        ShopsMapFragment()
                )
                .commit()
    }

    /**
     * Every finish path, including the observer above, plays the exit-to-bottom transition, which
     * is applied right after super.finish().
     */
    override fun finish() {
        super.finish()
        pendingTransitionExitToBottom()
    }
}
