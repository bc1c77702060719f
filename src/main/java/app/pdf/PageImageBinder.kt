/*
 * Binds a page bitmap to a recycled list row once the bitmap arrives. The image is applied only if
 * the row still shows the same position. Its height is set from the view's width and the bitmap's
 * aspect ratio, and it fades in linearly over 300 ms.
 */
package app.pdf

import android.graphics.Bitmap
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import kotlin.jvm.internal.Lambda

// Shows a page bitmap if it belongs to the holder's current position, scaled to the view's width and faded in
class PageImageBinder(@JvmField val itemView: View, @JvmField val viewHolder: PageViewHolder) : Lambda<Unit>(2), Function2<Bitmap?, Int, Unit> {

    override fun invoke(bitmap: Bitmap?, position: Int) {
        // A bitmap for an old position is dropped, because the holder may have been rebound to
        // another page while the bitmap loaded.
        if (position == viewHolder.adapterPosition && bitmap != null) {
            val pageView = itemView.findViewById<ImageView>(PAGE_VIEW_ID)
            val layoutParams = itemView.findViewById<ImageView>(PAGE_VIEW_ID).layoutParams
            // The height keeps the bitmap's proportions: a 1080 px wide view and a 600 x 800
            // bitmap give 1080 / 0.75 = 1440 px.
            layoutParams.height =
                (itemView.findViewById<ImageView>(PAGE_VIEW_ID).width / (bitmap.width.toFloat() / bitmap.height)).toInt()
            pageView.layoutParams = layoutParams
            itemView.findViewById<ImageView>(PAGE_VIEW_ID).setImageBitmap(bitmap)
            val animation: Animation = AlphaAnimation(0.0f, 1.0f)
            animation.interpolator = LinearInterpolator()
            animation.duration = 300L
            itemView.findViewById<ImageView>(PAGE_VIEW_ID).animation = animation
        }
    }
}

private const val PAGE_VIEW_ID = 2131296903
