/*
 * Hosts one row holding a titled, tabbed pager whose discount pages come from
 * discountPagerAdapter. All set-up runs in init when the holder is created, so binding does
 * nothing.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.discount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TabPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.util.setPageScalingTransformer

class CarModelInfoDiscountAdapter(
    val discountPagerAdapter: DiscountPagerAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(
        val binding: TabPagerBinding
    ) : RecyclerView.ViewHolder(binding.rootView) {

        init {
            binding.titleText.setText(itemView.context.getString(R.string.model_discount))
            binding.pager.apply {
                // ViewPager2 keeps one page on each side of the current one laid out, so the
                // neighbouring pages exist while swiping.
                offscreenPageLimit = 1
                adapter = discountPagerAdapter
                setPageScalingTransformer(1.0, 2131165400, 2131165685)
            }
            // attach makes one tab per pager page and keeps tab and page selection in step; the
            // empty callback leaves the tabs without text.
            TabLayoutMediator(
                binding.tabLayout,
                binding.pager
            ) { _, _ -> }.attach()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        return
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(TabPagerBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun getItemCount(): Int {
        return 1
    }
}
