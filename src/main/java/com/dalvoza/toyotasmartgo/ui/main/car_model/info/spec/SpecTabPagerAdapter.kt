/*
 * Shows a list in which each item is itself a list of models, drawn as a tab strip over an inner
 * pager. Each row holder owns one SpecPagerAdapter, which gets the click callback and the row's
 * model list. It also owns a TabLayoutMediator, rebuilt on every bind, that links the tab strip to
 * that inner pager.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.ui.util.setPageScalingTransformer
import app.ui.binding.TabPagerBinding2 as TabPagerBinding

class SpecTabPagerAdapter(private val onClicked: (String?, List<CarModelInfoEntity.ModelEntity>) -> Unit) : ListAdapter<List<CarModelInfoEntity.ModelEntity>, SpecTabPagerAdapter.ViewHolder>(DiffCallback) {
    companion object DiffCallback : DiffUtil.ItemCallback<List<CarModelInfoEntity.ModelEntity>>() {
        override fun areItemsTheSame(oldItem: List<CarModelInfoEntity.ModelEntity>, newItem: List<CarModelInfoEntity.ModelEntity>): Boolean {
            // Rows are matched by hash code, so two lists with equal elements count as the same
            // row and then go to areContentsTheSame for a full equality check.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: List<CarModelInfoEntity.ModelEntity>, newItem: List<CarModelInfoEntity.ModelEntity>): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            TabPagerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    inner class ViewHolder(val binding: TabPagerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused each time the holder is rebound; onClicked is handed
         * straight to it.
         */
        val specPagerAdapter by lazy { SpecPagerAdapter(onClicked) }

        private var tabMediator: TabLayoutMediator? = null

        init {
            binding.viewPager.apply {
                offscreenPageLimit = 1
                // The callback re-lays out the page view it is given. After that pass, through
                // post, it raises the pager's minimumHeight to the page's height if the page is
                // taller. The minimum is only ever raised, so the pager keeps the height of the
                // tallest page measured so far.
                setPageScalingTransformer(0.9, R.dimen.smallText, 2131165685) { v, _ ->
                    v.requestLayout()
                    v.post { if (v.height > height) minimumHeight = v.height }
                }
                adapter = specPagerAdapter
            }
        }

        fun bind(item: List<CarModelInfoEntity.ModelEntity>) {
            specPagerAdapter.submitList(item)
            // A recycled holder still has the mediator from its previous bind, so it is detached
            // before a new one is made. A TabLayoutMediator cannot be attached twice, and only one
            // should link these views at a time.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab, _ ->
                // Tabs are left as they are; no title is set.
            }
            // attach creates one tab per page of specPagerAdapter and keeps the selected tab and
            // the pager position in step.
            tabMediator?.attach()
        }
    }

}
