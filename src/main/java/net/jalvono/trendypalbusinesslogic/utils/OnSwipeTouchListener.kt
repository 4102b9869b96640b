/*
 * Turns touches on a view into horizontal swipe callbacks: onTouch feeds each event to a
 * GestureDetector, whose listener classifies flings as left or right swipes. Subclasses override
 * onSwipeRight or onSwipeLeft; the defaults do nothing.
 */
package net.jalvono.trendypalbusinesslogic.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

open class OnSwipeTouchListener(context: Context) : View.OnTouchListener{
    private val gestureDetector: GestureDetector
    private val SWIPE_DISTANCE_THRESHOLD = 100
    private val SWIPE_VELOCITY_THRESHOLD = 100

    init {
        gestureDetector = GestureDetector(context, GestureListener())
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * onTouch returns this for the down event; true keeps the gesture's later events coming so
         * a fling can be seen.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(
            e1: MotionEvent, e2: MotionEvent,
            velocityX: Float, velocityY: Float
        ): Boolean {
            var result = false
            val diffX: Float = e2.getX() - e1.getX()
            val diffY: Float = e2.getY() - e1.getY()

            // Only mostly horizontal flings count: 150 px right and 40 px down at 300 px/s calls
            // onSwipeRight.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD
                        && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) onSwipeRight()
                    else onSwipeLeft()
                    result = true
                }
            }
            return result
        }
    }

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

}
