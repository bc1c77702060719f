/*
 * Hosts the owner image list inside a single outer row: a titled pager whose adapter is the
 * supplied CarModelInfoProofAdapter, with a tab layout linked to it as a page indicator. All setup
 * runs once in the ViewHolder init. onBindViewHolder does nothing, so page data changes only
 * through the inner adapter's list.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.proof

import app.ui.binding.TabPagerBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayoutMediator
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.util.setPageScalingTransformer

class CarModelInfoProofPagerAdapter(
    val carModelInfoProofAdapter: CarModelInfoProofAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TabPagerBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        // The outer list always has exactly one row, the pager section.
        return 1
    }

    inner class ViewHolder(val binding: TabPagerBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.titleText.text = itemView.context.getString(R.string.car_model_section_owner)

            binding.pager.apply {
                offscreenPageLimit = 1
                adapter = carModelInfoProofAdapter
                setPageScalingTransformer(1.0, R.dimen.page_scaling_margin, R.dimen.page_scaling_offset)
            }
            // The empty tab configuration leaves the tabs without text, so they act only as
            // position markers. attach() must come after the pager's adapter is set, because the
            // mediator reads that adapter when it attaches.
            val mediator = TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }
            mediator.attach()
        }
    }
}
