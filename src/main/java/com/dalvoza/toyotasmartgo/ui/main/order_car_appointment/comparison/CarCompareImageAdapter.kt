/*
 * Shows a list of car comparison images as cards, each with an image loaded through Glide plus a
 * title and content text. ListAdapter uses the companion DiffCallback to work out changes from
 * submitted lists. onCreateViewHolder builds the binding by looking up three required child views
 * and throws if any is absent. onBindViewHolder hands off to the holder, which reads its own item
 * from currentList.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import android.view.View
import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.define.CarCompareImageList
import app.ui.binding.CarCompareImageItemBinding
import util.StringBuilderHelper as ViewInflater

/**
 * 車款比較圖片的回收視圖適配器。它的功能是根據列表數據動態生成圖片卡片視圖。
 */
class CarCompareImageAdapter : ListAdapter<CarCompareImageList.CarCompareImageData,
    CarCompareImageAdapter.ViewHolder>(DiffCallback) {

    /**
     * 車款比較圖片的視圖持有器，用于綁定圖片、標題與內容的數據
     *
     * @property binding 圖片卡片視圖的視圖綁定。
     *
     * @constructor 透過視圖綁定生成的對象來生成視圖持有器的實例。
     */
    inner class ViewHolder(
        val binding: CarCompareImageItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 綁定圖片卡片，注入圖片、標題與內容的數據。
         */
        fun onBind() {
            binding.apply {
                // The item comes from currentList at the holder's bindingAdapterPosition, not from
                // the position passed to onBindViewHolder.
                currentList[bindingAdapterPosition].let {
                    Glide.with(context).load(it.imageUrl).into(image)
                    title.text = it.title
                    content.text = it.content
                }
            }
        }

        /**
         * Set when the holder is built, so it is ready before onBind runs; Glide ties the image
         * load to this context.
         */
        val context: Context = itemView.context
    }

    /**
     * As a named companion, this object is also what gets passed to the ListAdapter constructor as
     * the diff callback.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<CarCompareImageList.CarCompareImageData>() {

        override fun areItemsTheSame(
            oldItem: CarCompareImageList.CarCompareImageData,
            newItem: CarCompareImageList.CarCompareImageData
        ): Boolean {
            // Rows with equal ids count as the same item, so DiffUtil treats them as moved or
            // changed rather than removed and re-inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CarCompareImageList.CarCompareImageData,
            newItem: CarCompareImageList.CarCompareImageData
        ): Boolean {
            // Called only for pairs with matching ids; if equals returns false, that row is
            // rebound.
            return oldItem == newItem
        }
    }

    /**
     * 建立一個新的視圖持有器實例，以便表示一個項值。
     *
     * @param parent 呈現此新視圖的視圖群組。
     * @param viewType 項目的視圖類型。(用不到)
     * @return 圖片卡片視圖的視圖持有器。
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ViewInflater.inflate(parent, 2131492949, parent, false)
        // Holds the ID currently being checked, so the exception names the first child that was
        // not found, for example the second ID if the image exists but the content view does not.
        var missingId = 2131296671
        val image = ViewBindings.findChildViewById<View>(view, 2131296671) as ImageView?
        if (image != null) {
            missingId = 2131297231
            val content = ViewBindings.findChildViewById<View>(view, 2131297231) as TextView?
            if (content != null) {
                missingId = 2131297384
                val title = ViewBindings.findChildViewById<View>(view, 2131297384) as TextView?
                if (title != null) {
                    // Reached only when all three children exist; the root is cast to
                    // ConstraintLayout to build the binding.
                    with(CarCompareImageItemBinding(view as ConstraintLayout, image, content, title)) {
                        return ViewHolder(this)
                    }
                }
            }
        }
        // 找不到必要的子視圖時拋出例外
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * 綁定指定位置的項目列表至視圖持有器中。
     *
     * @param holder 圖片卡片視圖的視圖持有器，用于執行資料綁定。
     * @param position 要綁定的項目列表位置。
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position argument is ignored because onBind looks up its own position.
        holder.onBind()
    }
}
