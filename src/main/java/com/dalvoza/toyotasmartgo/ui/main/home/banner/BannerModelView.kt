/*
 * Epoxy model that shows banners in a ViewPager2 whose neighbouring pages peek in from the sides.
 * The Holder finds the pager in the item view and wraps it in a binding, then bind gives the pager
 * the BannerPagerAdapter, a scaling page transformer and the top margin.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.banner

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.util.setPageScalingTransformer
import app.ui.binding.BannerPagerBinding

abstract class BannerModelView : EpoxyModelWithHolder<BannerModelView.Holder>() {

    /**
     * Must be set before bind runs, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var bannerAdapter: BannerPagerAdapter

    var topSpacing: Int = 0

    override fun bind(holder: Holder) {
        val binding = holder.binding
        binding.pager.run {
            offscreenPageLimit = 1
            adapter = bannerAdapter
            setPageScalingTransformer(1.0, R.dimen.peek_left, R.dimen.peek_right)
        }
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topSpacing
    }

    inner class Holder : EpoxyHolder() {
        lateinit var binding: BannerPagerBinding

        override fun bindView(itemView: View) {
            // Throws, naming the missing ID, if the layout has no pager; the root must be a
            // LinearLayout or the cast below throws.
            val pager = ViewBindings.findChildViewById<ViewPager2>(itemView, 2131297466)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(2131297466)
                )
            binding = BannerPagerBinding(itemView as LinearLayout, pager)
        }
    }
}
