/*
 * Logs connectivity broadcasts: when the network info extra reports a connected state it logs the
 * network type, and when the no-connectivity flag is set it logs that.
 */
package net.jalvono.customerapplication.network_state_reciver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log

class NetworkStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        android.util.Log.d("app", "Network connectivity change")
        if (intent.extras!=null) {
            val ni = intent.extras!!.get(ConnectivityManager.EXTRA_NETWORK_INFO) as? NetworkInfo
            // A missing extra or one that is not a NetworkInfo becomes null through the safe cast,
            // so nothing is logged.
            if (ni != null && ni.state == NetworkInfo.State.CONNECTED) {
                android.util.Log.i("app", "Network " + ni.typeName + " connected")
            }
        }
        if (intent.extras!!.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            Log.d("app", "There's no network connectivity")
        }
    }
}
