/*
 * Wraps a VideoPagerAdapter as a one-row adapter whose only row holds a title, a pager and a tab
 * strip tied to that pager. All setup runs once, in the ViewHolder's init block, and
 * onBindViewHolder does nothing. New video data therefore reaches the screen only through lists
 * submitted to videoPagerAdapter itself.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.video

import app.ui.binding.TabPagerBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvoza.toyotasmartgo.ui.util.setPageScalingTransformer

class CarModelInfoVideoAdapter(val videoPagerAdapter: VideoPagerAdapter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(val binding: TabPagerBinding) : RecyclerView.ViewHolder(binding.rootView) {
        init {
            // The title comes from a string resource, not from item data, because the row has no
            // bound item.
            itemView.context.getString(2131755249).also {
                binding.titleText.text = it
            }

            binding.pager.run {
                // Keeps one page on each side of the current page laid out.
                offscreenPageLimit = 1
                adapter = videoPagerAdapter
                setPageScalingTransformer(1.0, 2131165400, 2131165685)
            }

            binding.tabLayout.run {
                // The empty configure callback leaves the tabs without text or icons; attach()
                // keeps the number of tabs in step with the pager adapter's item count.
                TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        binding = TabPagerBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent
        )
    )

    /**
     * The single row needs nothing at bind time, because its setup is done in init.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    /**
     * There is always exactly one row, whatever videoPagerAdapter holds.
     */
    override fun getItemCount() = 1
}
