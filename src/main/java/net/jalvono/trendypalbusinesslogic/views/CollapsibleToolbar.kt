/*
 * Drives this MotionLayout's transition progress from the scroll offset of its parent
 * AppBarLayout, which it subscribes to once it is attached.
 */
package net.jalvono.trendypalbusinesslogic.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

class CollapsibleToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The offset runs from 0 when expanded to -totalScrollRange when collapsed, so progress
        // goes from 0 to 1. With a range of 200 and an offset of -50, progress is 0.25.
        progress = -verticalOffset.toFloat() / appBarLayout?.totalScrollRange!!.toFloat()
    }

    /**
     * The listener is added only when the direct parent is an AppBarLayout.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }
}
