/*
 * Renders the evaluation section as a list whose items are each a list of (EvaluateType, comments)
 * pairs. Each item becomes a titled ViewPager2 with one page per pair, and EvaluateTabPagerAdapter
 * supplies those pages. When an item holds two or more pairs, a TabLayoutMediator links the tab
 * row to the pager and titles each tab from the pair's EvaluateType; with fewer pairs, the tab row
 * is hidden. Card clicks are not handled here: onClicked is passed down unchanged to each holder's
 * EvaluateTabPagerAdapter. Swiping is disabled, so pages change only through the tabs, and a
 * page-change callback evens out the page heights.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.evulate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.EvaluateType
import app.ui.binding.BoldTabPagerBinding

/**
 * onClicked receives the type of the page and the tapped comment; the comment is null when the
 * card's position can't be resolved.
 */
class CarModelInfoEvaluateAdapter(
    val onClicked: (EvaluateType, CarModelInfoEntity.CommentsEntity.CommentEntity?) -> Unit
) : ListAdapter<List<Pair<EvaluateType, List<CarModelInfoEntity.CommentsEntity.CommentEntity>>>, CarModelInfoEvaluateAdapter.ViewHolder>(DiffCallback) {

    /**
     * Old and new items count as the same item when their hash codes match, and as unchanged when
     * the lists are equal, so an item whose pairs all compare equal is not rebound.
     */
    companion object DiffCallback :
        DiffUtil.ItemCallback<List<Pair<EvaluateType, List<CarModelInfoEntity.CommentsEntity.CommentEntity>>>>() {
        override fun areItemsTheSame(
            oldItem: List<Pair<EvaluateType, List<CarModelInfoEntity.CommentsEntity.CommentEntity>>>,
            newItem: List<Pair<EvaluateType, List<CarModelInfoEntity.CommentsEntity.CommentEntity>>>
        ): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: List<Pair<EvaluateType, List<CarModelInfoEntity.CommentsEntity.CommentEntity>>>,
            newItem: List<Pair<EvaluateType, List<CarModelInfoEntity.CommentsEntity.CommentEntity>>>
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Each holder creates its own inner adapter once and reuses it, together with its mediator,
     * across every bind.
     */
    inner class ViewHolder(val binding: BoldTabPagerBinding) : RecyclerView.ViewHolder(binding.rootView) {

        private val evaluateTabPagerAdapter = EvaluateTabPagerAdapter(onClicked)

        private var tabLayoutMediator: TabLayoutMediator? = null

        init {
            binding.titleText.text = itemView.context.getString(R.string.evaluate)
            binding.pager.apply {
                // Keeps one neighbouring page attached on each side, so the height pass below can
                // measure that page as well as the selected one.
                offscreenPageLimit = 1
                adapter = evaluateTabPagerAdapter
                // The pager moves only when a tab is selected through the mediator, never by a
                // swipe.
                isUserInputEnabled = false
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    // Gives every page the height of the tallest one
                    override fun onPageSelected(position: Int) {
                        var height = 0
                        // Child 0 of a ViewPager2 is its internal RecyclerView, and that view's
                        // children are the pages currently laid out. For example, pages of 300 and
                        // 420 px both end with a minimum height of 420, so switching tabs does not
                        // change the height of the section.
                        val pages = (this@apply.getChildAt(0) as RecyclerView).children
                        pages.forEach {
                            if (it.height > height) {
                                height = it.height
                            }
                        }

                        pages.forEach { view ->
                            view.minimumHeight = height
                        }
                    }
                })
            }
        }

        fun bind(itemData: List<Pair<EvaluateType, List<CarModelInfoEntity.CommentsEntity.CommentEntity>>>) {
            evaluateTabPagerAdapter.submitList(itemData)
            // The previous mediator is detached before a new one is made, so a rebound holder
            // never has two mediators driving the same tab row and pager.
            tabLayoutMediator?.detach()
            // Reads the same entry as itemData, looked up in the outer list by adapter position.
            // When the position is NO_POSITION, getOrNull returns null and the tabs are hidden.
            val adapterData = this@CarModelInfoEvaluateAdapter.currentList.getOrNull(bindingAdapterPosition)
            // For example, one pair gives a single page with no tab row, while two pairs give two
            // titled tabs.
            if (adapterData != null && adapterData.size >= 2) {
                binding.boldTab.isVisible = true

                val configurationStrategy = TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                    adapterData.getOrNull(position)?.let { data ->
                        val (evaluateType, _) = data
                        tab.setText(evaluateType.titleResId)
                    }
                }

                tabLayoutMediator = TabLayoutMediator(
                    binding.boldTab,
                    binding.pager,
                    configurationStrategy
                ).apply {
                    attach()
                }
            } else {
                binding.boldTab.isVisible = false
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(BoldTabPagerBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position outside currentList leaves the holder unbound instead of throwing.
        val item = currentList.getOrNull(position) ?: return
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

}
