/*
 * Shows car model spec groups, one row per list of (tab title, models) pairs. Each row's
 * ViewHolder feeds the model lists into a ViewPager2 through SpecTabPagerAdapter. When a row has
 * at least two pairs, it links a TabLayout to the pager so each pair's first string becomes a tab
 * label. Swiping is off, so pages change only through the tabs. A click on a page comes back
 * through onClicked together with the title of the tab shown at that moment.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import app.ui.binding.BoldTabPagerBinding

/**
 * onClicked gets the selected tab's title as subCarModelNo, or null when the row or tab can't be
 * found, plus the model number and list passed up by the page.
 */
class CarModelInfoSpecAdapter(
    val onClicked: (
        subCarModelNo: String?,
        carModelNo: String?,
        carModelListForPage: List<CarModelInfoEntity.ModelEntity>
    ) -> Unit
) : ListAdapter<List<Pair<String, List<CarModelInfoEntity.ModelEntity>>>, CarModelInfoSpecAdapter.ViewHolder>(
    DiffCallback
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(BoldTabPagerBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(data = currentList.getOrNull(position) ?: return)
    }

    /**
     * Rows with different hash codes are treated as different items, so DiffUtil removes and
     * inserts them instead of rebinding in place; equal hashes fall through to a full list
     * comparison.
     */
    companion object DiffCallback :
        DiffUtil.ItemCallback<List<Pair<String, List<CarModelInfoEntity.ModelEntity>>>>() {

        override fun areItemsTheSame(
            oldItem: List<Pair<String, List<CarModelInfoEntity.ModelEntity>>>,
            newItem: List<Pair<String, List<CarModelInfoEntity.ModelEntity>>>
        ) = oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(
            oldItem: List<Pair<String, List<CarModelInfoEntity.ModelEntity>>>,
            newItem: List<Pair<String, List<CarModelInfoEntity.ModelEntity>>>
        ) = oldItem == newItem
    }

    inner class ViewHolder(val binding: BoldTabPagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept so bind can detach the mediator from an earlier binding before this recycled holder
         * attaches a new one.
         */
        private var tabLayoutMediator: TabLayoutMediator? = null

        /**
         * Created on first use in init and reused for every later bind, which only resubmits data
         * to it.
         */
        private val specTabPagerAdapter: SpecTabPagerAdapter by lazy {
            SpecTabPagerAdapter { carModelNo, carModelListForPage ->
                val carModelNoTabs = currentList.getOrNull(bindingAdapterPosition)
                // The row is looked up again by bindingAdapterPosition at click time, and the
                // pager's current page index picks the pair whose title is sent; an unbound holder
                // gets null here.
                val subCarModelNoTab = carModelNoTabs?.getOrNull(binding.pager.currentItem)?.first
                onClicked(
                    subCarModelNoTab,
                    carModelNo,
                    carModelListForPage
                )
            }
        }

        init {
            val title = itemView.context.getString(R.string.car_model_list_title)
            binding.titleText.text = title
            binding.pager.apply {
                // Keeps one page on each side laid out, so those pages are children of the inner
                // RecyclerView and count in the height pass below.
                offscreenPageLimit = 1
                adapter = specTabPagerAdapter
                // Page changes come only from tab selection.
                isUserInputEnabled = false
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    // Give every page the height of the tallest one
                    override fun onPageSelected(position: Int) {
                        var maxHeight = 0
                        // Relies on ViewPager2's inner RecyclerView being its first child; only
                        // pages currently laid out are read.
                        val pages = (getChildAt(0) as RecyclerView).children
                        pages.forEach {
                            if (it.height > maxHeight) {
                                maxHeight = it.height
                            }
                        }
                        // Example: pages 300 px and 450 px tall both get minimumHeight 450, so
                        // switching between them doesn't change the pager's height.
                        pages.forEach {
                            it.minimumHeight = maxHeight
                        }
                    }
                })
            }
        }

        fun bind(data: List<Pair<String, List<CarModelInfoEntity.ModelEntity>>>) {
            specTabPagerAdapter.submitList(data.map { it.second })
            // The previous mediator must let go of the tab strip and pager before a new one is
            // attached to the same views.
            tabLayoutMediator?.detach()
            with(currentList.getOrNull(bindingAdapterPosition)) {
                // With no row at this position, or only one pair, there is nothing to switch
                // between, so the strip is hidden and no mediator is attached; the pager still
                // shows its single page.
                if (this == null || size < 2) {
                    binding.boldTab.isVisible = false
                    return
                }
                binding.boldTab.isVisible = true
                // attach() builds one tab per pager item and keeps tab selection and pager page in
                // step both ways.
                tabLayoutMediator = TabLayoutMediator(
                    binding.boldTab,
                    binding.pager
                ) { tab, position ->
                    val tabManagementList: Pair<String, List<CarModelInfoEntity.ModelEntity>> =
                        getOrNull(position) ?: return@TabLayoutMediator
                    // Positions past the row's list leave the tab without a label.
                    tab.text = tabManagementList.first
                }.apply { attach() }
            }
        }
    }
}
