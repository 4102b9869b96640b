/*
 * Sets horizontal gaps between cells of a RecyclerView grid. For each child it reads the span
 * count and the item's span size from a GridLayoutManager, skips items that fill the whole row,
 * and gives half the spacing to the inner side of the first and last cells in each row. Without a
 * GridLayoutManager both values fall back to 1, so no offsets are added.
 */
package net.jalvono.customerapplication.share_and_earn.helpers

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MediaSpaceDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewPosition = parent.getChildAdapterPosition(view)
        // The when has only an else branch, so every view type counts here, and the adapter must
        // be set or the non-null assertion throws.
        if (!isMedia(parent, viewPosition)) return

        val totalSpanCount = getTotalSpanCount(parent)
        val spanSize = getItemSpanSize(parent, viewPosition)
        // Full-width items, such as headers spanning all columns, keep zero offsets.
        if (totalSpanCount == spanSize) return

        outRect.top = 0
        // Rows are counted as if every item took one span; with 3 spans, position 2 gives
        // (2+1)%3==0, so it is last and gets a left offset, position 0 gets a right offset, and
        // position 1 gets none.
        outRect.left = if (isLastInRow(viewPosition, totalSpanCount)) spacing / 2 else 0
        outRect.right = if (isFirstInRow(viewPosition, totalSpanCount)) spacing / 2 else 0
        outRect.bottom = 0
    }

    private fun isInTheFirstRow(position: Int, spanCount: Int): Boolean {
        return position < spanCount
    }

    private fun isFirstInRow(position: Int, spanCount: Int): Boolean {
        return position % spanCount == 0
    }

    private fun isLastInRow(position: Int, spanCount: Int): Boolean {
        return isFirstInRow(position + 1, spanCount)
    }

    private fun getTotalSpanCount(parent: RecyclerView): Int {
        return (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
    }

    private fun getItemSpanSize(parent: RecyclerView, position: Int): Int {
        return (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup?.getSpanSize(position) ?: 1
    }

    private fun isMedia(parent: RecyclerView, viewPosition: Int): Boolean {
        return when (parent.adapter!!.getItemViewType(viewPosition)) {
            else -> true
        }
    }
}
