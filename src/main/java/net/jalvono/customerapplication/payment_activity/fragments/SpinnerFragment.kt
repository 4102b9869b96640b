/*
 * Shows only a progress spinner. The view is built in code as a FrameLayout holding one
 * ProgressBar, so no layout resource is inflated.
 */
package net.jalvono.customerapplication.payment_activity.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

/**
 * Stage 0: a progress indicator centred in the frame.
 */
class SpinnerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FrameLayout(inflater.context).apply {
            // Wrap-content size with Gravity.CENTER keeps the bar at its natural size in the
            // middle of the frame.
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
}
