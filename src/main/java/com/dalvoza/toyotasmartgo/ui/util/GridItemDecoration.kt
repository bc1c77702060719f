/*
 * Sets item offsets for a grid RecyclerView: inner horizontal spacing is split between
 * neighbouring columns, outer columns take start and end, the first row takes top, later rows take
 * spacingVertical, and the last row also takes bottom.
 */
package com.dalvoza.toyotasmartgo.ui.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class GridItemDecoration(
    private val top: Int = 0,
    private val bottom: Int = 0,
    private val start: Int = 0,
    private val end: Int = 0,
    private val spacingHorizontal: Int = 0,
    private val spacingVertical: Int = 0,
    private val spanCount: Int = 1 // Must be above 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val position: Int = parent.getChildAdapterPosition(view) // item position
        val column: Int = position % spanCount // item column

        // With spanCount 3 and spacing 30, columns get left/right of 0/20, 10/10 and 20/0, so each
        // gap between columns sums to 30.
        outRect.left = column * spacingHorizontal / spanCount // column * ((1f / spanCount) * spacing)
        outRect.right =
            spacingHorizontal - (column + 1) * spacingHorizontal / spanCount // spacing - (column + 1) * ((1f / spanCount) * spacing)

        if (column == 0) outRect.left = start
        if (column == spanCount - 1) outRect.right = end

        if (position < spanCount) { // top edge
            outRect.top = top
        } else {
            outRect.top = spacingVertical
        }

        // Items in the last row get the bottom offset
        val totalItemCount = parent.adapter?.itemCount
        if (totalItemCount != null) {
            // The last row starts at (ceil(count / spanCount) - 1) * spanCount; with 7 items and 3
            // columns that is 6, so only position 6 gets bottom.
            if (position > ((ceil(totalItemCount.toDouble() / spanCount).toInt())-1) * spanCount - 1) outRect.bottom =
                bottom

        }
    }
}
