/*
 * Gives each GalleryType one page holding an inner ViewPager2 and TabLayout. On bind, the inner
 * pager gets exteriorAdapter for EXTERIOR and interiorAdapter for every other type, so those two
 * adapter instances are reused on each rebind. A page transformer set once per holder re-lays out
 * each page and raises the inner pager's minimum height to fit taller pages.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.GalleryType
import com.dalvoza.toyotasmartgo.ui.util.setPageScalingTransformer
import app.ui.binding.TabPagerBinding2

/**
 * 這是一個繼承了 ListAdapter 的 GalleryTabPagerAdapter ，主要功能是將 [GalleryType] 對象的列表綁定到 TabPagerBinding2 布局中，以在 ViewPager2 中顯示對應的 [GalleryPagerAdapter] 對象。
 *
 * 此 adapter 的建構函式需要兩個 [GalleryPagerAdapter] 參數，即 exteriorAdapter 和 interiorAdapter ，分別用于外觀和內飾的 [GalleryPagerAdapter] 對象。
 *
 * 在 onCreateViewHolder 方法中，會以 [TabPagerBinding2] 建立 ViewHolder。
 *
 * 在 onBindViewHolder 方法中，會將 [GalleryType] 對象傳入 ViewHolder 中的 bind 方法，進而將對應的 [GalleryPagerAdapter] 對象綁定到 TabPagerBinding2 布局中。
 *
 * 最後，在 bind 方法中，會根據 [GalleryType] 對象中的類型來對應相應的 [GalleryPagerAdapter] 對象，進而顯示不同的圖片。另外，當頁面比 ViewPager 高時，會調整 ViewPager 的最小高度。
 */
class GalleryTabPagerAdapter(
    private val exteriorAdapter: GalleryPagerAdapter,
    private val interiorAdapter: GalleryPagerAdapter
) : ListAdapter<GalleryType, GalleryTabPagerAdapter.ViewHolder>(DiffCallback) {

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {

        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            TabPagerBinding2.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    inner class ViewHolder(val binding: TabPagerBinding2) :
        RecyclerView.ViewHolder(binding.rootView) {
        /**
         * Keeps the mediator from the last bind so it can be detached before a new one links the
         * same TabLayout to a pager with a different adapter.
         */
        private var tabLayoutMediator: TabLayoutMediator? = null

        init {

            with(binding.viewPager) {
                offscreenPageLimit = 1

                // 設置頁面縮放效果
                this.setPageScalingTransformer(1.0, R.dimen.nextItemMarginStartPx, R.dimen.nextItemChangeHeightPx) { page, _ ->
                    page.requestLayout()

                    // 頁面佈局完成後，若頁面比 ViewPager 高則撐高 ViewPager
                    page.post {
                        // Inside this with block, this refers to the inner ViewPager2 that is
                        // matched against the page.
                        matchPageHeight(page, this)
                    }
                }
            }
        }

        fun bind(data: GalleryType) {

            with(binding) {
                // The when has no other branch, so any type other than EXTERIOR shows
                // interiorAdapter.
                viewPager.adapter = when (data) {
                    GalleryType.EXTERIOR -> exteriorAdapter

                    else -> interiorAdapter
                }

                // 將 PagerView 綁定到 TabLayout
                tabLayoutMediator?.detach()
                // The new mediator rebuilds the tabs from the adapter just assigned, one per
                // image, and because configureTab does nothing, those tabs have no text.
                tabLayoutMediator = TabLayoutMediator(
                    tabLayout,
                    viewPager,
                    ::configureTab
                ).apply { attach() }
            }
        }

        // Tab 不做額外配置
        private fun configureTab(
            tab: TabLayout.Tab,
            position: Int
        ) {

        }


        private fun matchPageHeight(
            view: View,
            viewPager: ViewPager2
        ) {
            // Only ever raises the minimum height: a 520 px page in a 480 px pager sets it to 520,
            // and a shorter page leaves it unchanged.
            if (view.height > viewPager.height) {
                viewPager.minimumHeight = view.height
            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<GalleryType>() {
        override fun areItemsTheSame(
            oldItem: GalleryType,
            newItem: GalleryType
        ): Boolean {
            // Items are matched by hash code, while contents are compared by identity.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: GalleryType,
            newItem: GalleryType
        ): Boolean {
            return oldItem === newItem
        }
    }
}
