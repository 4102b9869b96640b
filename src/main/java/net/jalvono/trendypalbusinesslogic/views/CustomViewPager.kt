/*
 * Wraps a ViewPager so that the user can page by touch or keys only while swipeEnabled is true.
 * Otherwise each handler returns false without calling the superclass.
 */
package net.jalvono.trendypalbusinesslogic.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    /**
     * Starts false, so user paging stays blocked until this is set.
     */
    var swipeEnabled = false

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (swipeEnabled)  {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * Returning false here leaves touches to the child pages instead of the pager.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (swipeEnabled)  {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun executeKeyEvent(event: KeyEvent): Boolean {
        return if (swipeEnabled)  {
            super.executeKeyEvent(event)
        } else {
            false
        }
    }
}
