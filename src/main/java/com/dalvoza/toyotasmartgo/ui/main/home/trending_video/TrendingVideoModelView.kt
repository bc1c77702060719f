/*
 * Shows a swipeable pager of trending videos with a tab strip that follows the pager.
 * Holder.bindView finds the tab layout, a text view and the pager in the item view, keeps two of
 * them in a binding, and throws if any is absent. bind then connects the pager to the adapter
 * passed in as an attribute, replaces the tab mediator and applies the top margin. The holder
 * keeps the mediator between binds so the old one can be detached before a new one is attached.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.trending_video

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvoza.toyotasmartgo.ui.util.setPageScalingTransformer
import app.ui.binding.TrendingVideoBinding

@EpoxyModelClass
abstract class TrendingVideoModelView : EpoxyModelWithHolder<TrendingVideoModelView.Holder>() {

    // Props
    @EpoxyAttribute lateinit var videoAdapter: TrendingVideoPagerAdapter
    /**
     * Applied as the root's top margin on every bind, 0 by default; it has no effect when the
     * root's layout params carry no margins.
     */
    @EpoxyAttribute var topSpacing: Int = 0

    override fun bind(holder: Holder) {
        holder.binding.run {
            viewPager.apply {
                // With a limit of 1, ViewPager2 keeps one page on each side of the current page
                // laid out, so a neighbour is ready before it is swiped in.
                offscreenPageLimit = 1
                adapter = videoAdapter
                setPageScalingTransformer(1.0, 2131165400, 2131165685)
            }
            // A holder can be bound again; detaching first stops two mediators from driving the
            // same tab layout and pager at once.
            holder.mediator?.detach()
            // The tab callback is empty, so tabs get no text or icon; the mediator only makes one
            // tab per page and keeps the selection in step with the pager.
            holder.mediator = TabLayoutMediator(tabLayout, viewPager) { _, _ -> /*noop*/ }.also { it.attach() }
            (root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topSpacing
        }
    }

    inner class Holder : EpoxyHolder() {
        lateinit var binding: TrendingVideoBinding
        var mediator: TabLayoutMediator? = null
        override fun bindView(itemView: View) {
            // Look up each required child; report the first one that is missing
            var missingId = 2131297062
            val tabLayout = ViewBindings.findChildViewById(itemView, 2131297062) as TabLayout?
            if (tabLayout != null) {
                missingId = 2131297384
                // This view is only checked for; it is not stored in the binding.
                if (ViewBindings.findChildViewById(itemView, 2131297384) as TextView? != null) {
                    missingId = 2131297472
                    val viewPager = ViewBindings.findChildViewById(itemView, 2131297472) as ViewPager2?
                    if (viewPager != null) {
                        // The cast throws ClassCastException if the item's root is not a
                        // ConstraintLayout.
                        binding = TrendingVideoBinding(itemView as ConstraintLayout, tabLayout, viewPager)
                        return
                    }
                }
            }
            // missingId still holds the ID of the failed lookup, so the message names that view's
            // resource.
            val resourceName = itemView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
