package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a vertical list: [margin] above the first row, [dividerMargin] between rows and
 * [endMargin] below the last row.
 */
class MarginItemDecoration(
    private val margin: Int,
    private val dividerMargin: Int,
    private val endMargin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position == 0) margin else dividerMargin
        if (position == (parent.adapter?.itemCount ?: 0) - 1) outRect.bottom = endMargin
    }
}
