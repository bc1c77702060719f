/*
 * Shows car types in a RecyclerView, diffing entries by their code and picking one of two row
 * layouts for each item. A car type with a null code gets a fixed block whose tap reports two
 * nulls. Every other entry gets an image-and-text row that loads its picture with Glide and
 * reports its name and code when tapped. Click listeners are set once when a holder is created and
 * look up the item only at tap time, so they follow the row through list updates.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.car_type

import app.ui.binding.ConstraintOnlyBinding
import app.ui.binding.ImageTextItemBinding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvoza.toyotasmartgo.domain.entity.home.HomeEntity

/** 車型列表 */
class CarTypeAdapter(val onClicked: (String?, String?) -> Unit) : ListAdapter<HomeEntity.CarType, RecyclerView.ViewHolder>(DiffCallback) {
    /**
     * Serves both as the diff callback handed to ListAdapter and as the holder of the two
     * view-type constants.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<HomeEntity.CarType>() {
        private const val EMPTY_VIEW = 0
        private const val PRODUCT_VIEW = 1

        /**
         * Identity is the code alone, so two entries whose codes are both null count as the same
         * item.
         */
        override fun areItemsTheSame(oldItem: HomeEntity.CarType, newItem: HomeEntity.CarType): Boolean {
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: HomeEntity.CarType, newItem: HomeEntity.CarType): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * A null code selects EMPTY_VIEW, and onCreateViewHolder treats any type other than
     * PRODUCT_VIEW the same way.
     */
    override fun getItemViewType(position: Int): Int {
        return if (currentList[position].code == null) EMPTY_VIEW else PRODUCT_VIEW
    }

    inner class EmptyViewHolder(val binding: ConstraintOnlyBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                onClicked(null, null)
            }
        }
    }

    inner class ProductViewHolder(val binding: ImageTextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = itemView.context
        init {
            binding.root.setOnClickListener {
                // getOrNull covers a tap while the holder has no adapter position: NO_POSITION is
                // -1, the lookup yields null, and the callback gets a null name and a null code.
                val item = currentList.getOrNull(bindingAdapterPosition)
                onClicked(item?.name, item?.code)
            }
        }

        fun onBind() {
            currentList[bindingAdapterPosition].let { item ->
                binding.apply {
                    textView.text = item.name

                    // ~ glide 載圖
                    Glide.with(context)
                        .load(item.image)
                        .into(iconView)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only product rows are bound here, since the empty block shows no per-item data.
        when (holder) {
            is ProductViewHolder -> holder.onBind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == PRODUCT_VIEW) {
            return ProductViewHolder(ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            // ~ 無車種代碼時，顯示固定區塊
            return EmptyViewHolder(ConstraintOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
