/*
 * Pages through evaluation types, one page per (EvaluateType, comments) pair, and each page holds
 * its own card pager backed by EvaluatePagerAdapter. On bind, a page hands its type and comments
 * to the inner adapter. It then rebuilds the TabLayoutMediator that ties the tab row to the card
 * pager, so the number of tabs follows the new list. Card clicks reach onClicked through the inner
 * adapter unchanged. The card pager's minimum height grows to fit the tallest card shown so far.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.evulate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.EvaluateType
import com.dalvoza.toyotasmartgo.ui.util.setPageScalingTransformer
import app.ui.binding.TabPagerBinding2

class EvaluateTabPagerAdapter(
    val onClicked: (EvaluateType, CarModelInfoEntity.CommentsEntity.CommentEntity?) -> Unit
) : ListAdapter<Pair<EvaluateType, List<CarModelInfoEntity.CommentsEntity.CommentEntity>>, EvaluateTabPagerAdapter.ViewHolder>(DiffCallback) {

    /**
     * Pairs count as the same page when their hash codes match, and as unchanged when both the
     * type and the comment list are equal.
     */
    companion object DiffCallback :
        DiffUtil.ItemCallback<Pair<EvaluateType, List<CarModelInfoEntity.CommentsEntity.CommentEntity>>>() {
        override fun areItemsTheSame(
            oldItem: Pair<EvaluateType, List<CarModelInfoEntity.CommentsEntity.CommentEntity>>,
            newItem: Pair<EvaluateType, List<CarModelInfoEntity.CommentsEntity.CommentEntity>>
        ): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: Pair<EvaluateType, List<CarModelInfoEntity.CommentsEntity.CommentEntity>>,
            newItem: Pair<EvaluateType, List<CarModelInfoEntity.CommentsEntity.CommentEntity>>
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: TabPagerBinding2) : RecyclerView.ViewHolder(binding.root) {

        private val evaluatePagerAdapter = EvaluatePagerAdapter(onClicked)

        private var tabLayoutMediator: TabLayoutMediator? = null

        init {
            binding.viewPager.apply {
                offscreenPageLimit = 1
                // The page-changed callback asks the newly shown page to lay out again. It then
                // compares heights only after that layout has run.
                setPageScalingTransformer(
                    ratio = 1.0,
                    marginRes = R.dimen.size8,
                    offsetRes = R.dimen.size21,
                    onPageChanged = { view, _ ->
                        view.requestLayout()
                        // After layout, grow the pager if the page is taller than it
                        view.post {
                            // minimumHeight only grows here. For example, a 300 px pager showing a
                            // 420 px card becomes 420 px, and a later 350 px card leaves it at
                            // 420.
                            if (view.height > this@apply.height) {
                                this@apply.minimumHeight = view.height
                            }
                        }
                    })
                adapter = evaluatePagerAdapter
            }
        }

        fun bind(itemData: Pair<EvaluateType, List<CarModelInfoEntity.CommentsEntity.CommentEntity>>) {
            // type has to be set before submitList, because cards read it while they are being
            // bound.
            evaluatePagerAdapter.type = itemData.first
            evaluatePagerAdapter.submitList(itemData.second)
            // The old mediator is detached before one is created for the new list, so only one
            // mediator listens to this pager. The empty strategy sets nothing on the tabs, so they
            // carry no text or icon.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigurationStrategy { _, _ -> })
            tabLayoutMediator?.attach()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(TabPagerBinding2.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

}
