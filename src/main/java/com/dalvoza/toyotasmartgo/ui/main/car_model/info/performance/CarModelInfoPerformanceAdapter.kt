/*
 * Supplies a single row holding a titled pager, with tabs linked to it, and leaves the pages to
 * the given PerformancePagerAdapter. All setup runs when the holder is created, and binding does
 * nothing.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.performance

import app.ui.binding.TabPagerBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayoutMediator
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.util.setPageScalingTransformer

class CarModelInfoPerformanceAdapter(
    val performancePagerAdapter: PerformancePagerAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder(val binding: TabPagerBinding) : RecyclerView.ViewHolder(binding.rootView) {
        init {
            val resources = itemView.context
            binding.titleText.text = resources.getString(R.string.view_title_performance)
            binding.pager.apply {
                // Keeps one page on each side of the current page created, so neighbouring pages
                // are ready before they scroll in.
                offscreenPageLimit = 1
                adapter = performancePagerAdapter
                setPageScalingTransformer(
                    1.0,
                    2131165400,
                    2131165685
                )
            }

            // The empty configuration lambda leaves the tab made for each page without text or an
            // icon.
            TabLayoutMediator(
                binding.tabLayout,
                binding.pager
            ) { _, _ -> }.attach()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            TabPagerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )

    /**
     * Exactly one row, so the pager setup runs once for each holder created.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
