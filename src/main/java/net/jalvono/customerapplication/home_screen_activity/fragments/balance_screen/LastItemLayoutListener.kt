package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import net.jalvono.customerapplication.R

/**
 * Stretches the last list row so the list fills the swipe-to-refresh area, then shows that row.
 */
class LastItemLayoutListener(
    private val adapter: BalanceScreenFragment.BalanceScreenAdapter,
    private val lastItemView: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Removed first so it runs only once, since the resize below triggers another layout pass.
     */
    override fun onGlobalLayout() {
        // End this listener
        adapter.fragment.requireView().findViewById<ConstraintLayout>(R.id.balanceScreenRootView).viewTreeObserver.removeOnGlobalLayoutListener(this)

        // Only a finished layout with no pending request gives current bottom and height values.
        if (ViewCompat.isLaidOut(this.lastItemView) && !this.lastItemView.isLayoutRequested) {
            // The last item of the list is already laid out, resize the last item's height to fill up the empty space
            val swipeToRefreshOfItem = adapter.fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.balanceScreenSwipeToRefresh)
            // Example: container height 1000 and row bottom 800 give 200; a 150-high row becomes
            // 350.
            val emptySpace = swipeToRefreshOfItem.height - this.lastItemView.bottom
            // Zero or negative means the list already fills the area, so the height stays
            // unchanged.
            if (emptySpace > 0) {
                // The empty space exists? Add it.
                // First get and then modify the layoutParams of the last item
                val lastItemParam = this.lastItemView.layoutParams as RecyclerView.LayoutParams
                lastItemParam.height = this.lastItemView.height + emptySpace

                // then assign this back to the last item
                this.lastItemView.layoutParams = lastItemParam
            }

            // Show the last item (after 0.3 sec.)
            Handler().postDelayed({
                this.lastItemView.visibility = View.VISIBLE
            }, 300)
        } else {
            // The last item is not yet laid out, so we'll wait until the last item is laid out
            this.lastItemView.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, i: Int, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int, i7: Int) {
                        // Removed first because setting layoutParams below causes another layout
                        // change.
                        view.removeOnLayoutChangeListener(this)

                        // Now that the last item is laid out, resize the last item's height to fill up the empty space
                        val swipeToRefreshOfItem = adapter.fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.balanceScreenSwipeToRefresh)
                        val emptySpace = swipeToRefreshOfItem.height - lastItemView.bottom
                        if (emptySpace > 0) {
                            // The empty space exists? Add it.
                            // First get and then modify the layoutParams of the last item
                            val lastItemParam = lastItemView.layoutParams as RecyclerView.LayoutParams
                            lastItemParam.height = lastItemView.height + emptySpace

                            // then assign this back to the last item
                            lastItemView.layoutParams = lastItemParam
                        }

                        // Show the last item (after 0.3 sec.)
                        Handler().postDelayed({
                            lastItemView.visibility = View.VISIBLE
                        }, 300)
                    }
                }
            )
        }
    }
}
