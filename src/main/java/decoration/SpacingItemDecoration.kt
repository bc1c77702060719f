package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The same offsets around every item of a list: the horizontal space on both sides, the top and
 * the bottom space above and below it.
 */
class SpacingItemDecoration(
    private val horizontalSpace: Int,
    private val topSpace: Int,
    private val bottomSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontalSpace, topSpace, horizontalSpace, bottomSpace)
    }
}
