/*
 * Singleton observer of the exiting-activity flag, registered by StorePhotosObserver; a true value
 * triggers no work.
 */
package net.jalvono.customerapplication.payment_activity.fragments

import androidx.lifecycle.Observer

internal object StoreExitingObserver : Observer<Boolean> {

    override fun onChanged(b: Boolean?) {
        if (b != null && b) {
            // Need to do nothing here
        }
    }
}
