/*
 * Hosts the share-and-earn flow. On creation it puts the first-screen fragment into its frame,
 * built with the activity's Koin-injected view model. It then observes that view model to finish
 * itself or to toggle the progress bar. Both observers are bound to this activity's lifecycle.
 */
package net.jalvono.customerapplication.share_and_earn

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.share_and_earn.fragments.ShareEarnFirstScreenFrag
import net.jalvono.customerapplication.share_and_earn.view_model.ShareAndEarnActivityViewModel
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideToRight

import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareAndEarnActivity : AppCompatActivity() {

    private val viewModel: ShareAndEarnActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_and_earn)
        supportFragmentManager.beginTransaction()
                .replace(R.id.share_and_earn_frame, ShareEarnFirstScreenFrag.newInstance(viewModel))
                .commit()

        // Only a non-null true finishes the activity; false or null leaves the screen open.
        viewModel.liveGoToHomePage.observe(this, Observer {
            if (it != null && it) {
                finish()
            }
        })

        // A null value leaves visibility unchanged. False uses INVISIBLE rather than GONE, so the
        // bar keeps its layout space.
        viewModel.liveIsToShowSpinner.observe(this, Observer {
            if (it != null) {
                if (it) {
                    findViewById<ProgressBar>(R.id.progressBar2).visibility = View.VISIBLE
                } else {
                    findViewById<ProgressBar>(R.id.progressBar2).visibility = View.INVISIBLE
                }
            }
        })
    }

    /**
     * Every finish call, including the observer's, also runs pendingTransitionSlideToRight after
     * finishing.
     */
    override fun finish() {
        super.finish()
        pendingTransitionSlideToRight()
    }

}
