/*
 * Treats touches on the store photos pager as either swipes or taps: any touch stops the view
 * model's auto-scroll, and a tap opens the gallery dialog.
 */
package net.jalvono.customerapplication.payment_activity.fragments

import android.view.MotionEvent
import android.view.View
import net.jalvono.trendypalbusinesslogic.utils.isAClick

internal class StorePageTouchListener(
    private val photosObserver: StorePhotosObserver) : View.OnTouchListener {

    /**
     * Position of the last ACTION_DOWN, compared with the ACTION_UP position by isAClick.
     */
    private var startX: Float = 0f
    private var startY: Float = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        getPaymentView(photosObserver.fragment).stopAutoScroll()
        when ( event.action ) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                return false
            }
            MotionEvent.ACTION_UP -> {
                if ( isAClick(startX, event.x, startY, event.y) ) {
                    getPaymentView(photosObserver.fragment)
                        .openPickersGalleryDialog()
                }
            }
        }
        // Returning false leaves the event unconsumed, so the ViewPager still handles it and
        // swipes keep working.
        return false
    }
}
