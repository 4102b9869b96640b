package net.jalvono.trendypalbusinesslogic.utils

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear layout manager that lays out more items ahead of time
 * by increasing the extra layout space.
 */
class PreCachingLayoutManager(context: Context): LinearLayoutManager(context) {

    companion object {
        private var DEFAULT_EXTRA_LAYOUT_SPACE = 600 //px
    }

    /**
     * Always 600 px, whatever the scroll state, so items that far past the visible edge get laid
     * out early.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return DEFAULT_EXTRA_LAYOUT_SPACE
    }


}
