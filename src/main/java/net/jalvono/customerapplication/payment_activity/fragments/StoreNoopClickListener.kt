package net.jalvono.customerapplication.payment_activity.fragments

import android.view.View

/**
 * Click listener that does nothing.
 */
internal object StoreNoopClickListener : View.OnClickListener {

    /**
     * Holds no state, so one shared instance can serve any number of views.
     */
    override fun onClick(v: View?) {

    }

}
