/*
 * Shows an indefinite "no connection" snackbar when a connectivity broadcast reports no
 * connectivity, and dismisses it when a broadcast carries a connected NetworkInfo. noNetworkBool
 * records that the offline bar was shown, so the short "back online" snackbar appears only after
 * an outage, not on every connected broadcast.
 */
package net.jalvono.trendypalbusinesslogic.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.view.View

import com.google.android.material.snackbar.Snackbar

class NoNetworkBroadcastReciverShowSnackBar(val rootView : View) : BroadcastReceiver() {

    val noNetworkSnackbar : Snackbar
    var noNetworkBool : Boolean = false

    /**
     * One snackbar is built up front and reused, so repeated broadcasts show and dismiss the same
     * bar.
     */
    init {
        noNetworkSnackbar = Snackbar.make(rootView, "no connection", Snackbar.LENGTH_INDEFINITE)
            .setSnackbarTextColor(Color.WHITE)
            .setSnackbarBackgroundColor(Color.BLACK)
            .setSnackbarCenterText()
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        Log.d("app", "Network connectivity change")

        if (intent == null) throw NullPointerException()
        if (intent.extras != null) {
            // A missing or differently typed extra becomes null and falls through to the
            // no-connectivity check.
            val ni = intent.extras!!.get(ConnectivityManager.EXTRA_NETWORK_INFO) as? NetworkInfo

            if (ni != null && ni.state === NetworkInfo.State.CONNECTED) {

                noNetworkSnackbar.dismiss()
                if (noNetworkBool) {
                    noNetworkBool = false
                    val showBackToOnlineSnackbar =
                        Snackbar.make(rootView, "back online", Snackbar.LENGTH_SHORT)
                            .setSnackbarTextColor(Color.WHITE)
                            .setSnackbarBackgroundColor(Color.RED)
                            .setSnackbarCenterText()
                    showBackToOnlineSnackbar.show()
                }
            } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, java.lang.Boolean.FALSE)) {
                noNetworkBool = true
                noNetworkSnackbar.show()
            }
        }
    }

}
