/*
 * Shows the car model gallery as one RecyclerView row, and its view holder does all setup once, in
 * init. That setup builds an outer ViewPager2 with one page per GalleryType, backed by a
 * GalleryTabPagerAdapter that wraps the two given image adapters. A TabLayout is linked to the
 * pager, and since swiping is off, selecting a tab is the only way to change page. A page-change
 * callback then gives every attached page the height of the tallest one.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.GalleryType
import app.ui.binding.BoldTabPagerBinding

class CarModelInfoGalleryAdapter(
    val exteriorAdapter: GalleryPagerAdapter,
    val interiorAdapter: GalleryPagerAdapter,
    val hideTab: Boolean = false, // 是否隱藏 Tab
) : RecyclerView.Adapter<CarModelInfoGalleryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            BoldTabPagerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    /**
     * There is always exactly one row, and onBindViewHolder does nothing because the holder's init
     * already configured everything.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) = Unit

    inner class ViewHolder(val binding: BoldTabPagerBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        /**
         * Holds every GalleryType constant in declaration order, and this same list feeds both the
         * pager and configureTab, so tab i is labelled for page i.
         */
        private val types = GalleryType.values().toList()

        init {

            binding.titleText.text = itemView.context.getString(R.string.lbl_car_model_gallery)

            with(binding.pager) {
                // With the two GalleryType pages and a limit of 1, the neighbouring page stays
                // attached, so the height pass below can see both pages.
                offscreenPageLimit = 1
                adapter = GalleryTabPagerAdapter(exteriorAdapter, interiorAdapter)
                    .apply {
                        submitList(types)
                    }

                isUserInputEnabled = false // 禁止滑动

                // 当页面选中时，记录最大高度，并应用到所有页面
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        var maxHeight = 0

                        // 获取最大高度
                        (this@with.getChildAt(0) as RecyclerView).children.forEach {
                            if (it.height > maxHeight) {
                                maxHeight = it.height
                            }
                        }

                        // 统一应用到所有子页面
                        (this@with.getChildAt(0) as RecyclerView).children.forEach {
                            it.minimumHeight = maxHeight
                        }
                    }
                })

            }

            // 將 PagerView 綁定到 TabLayout
            TabLayoutMediator(
                binding.boldTab,
                binding.pager,
                ::configureTab
            ).attach()

            if (hideTab) {
                binding.boldTab.visibility = View.GONE

                try {
                    // When the tabs are hidden, selecting tab 1 makes the mediator move the pager
                    // to the second GalleryType; if this throws, the exception is ignored and the
                    // first page stays shown.
                    binding.boldTab.selectTab(binding.boldTab.getTabAt(1))
                } catch (e: Exception) {
                }

            }
        }

        // 配置 TabLayout 里的每一个 Tab
        private fun configureTab(
            tab: TabLayout.Tab,
            position: Int
        ) {
            val type = types[position]
            // 設置 Tab 文字
            tab.text = itemView.context.getString(type.titleResId)
        }
    }
}
