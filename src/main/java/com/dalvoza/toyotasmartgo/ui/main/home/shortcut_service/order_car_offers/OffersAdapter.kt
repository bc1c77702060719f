/*
 * Shows a list of offer cards, each loading its offer image with Glide, and reports the tapped
 * offer to the callback passed in. ListAdapter diffs each submitted list with the DiffCallback
 * companion. Each ViewHolder reads its offer from currentList by its bound position instead of
 * storing it.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ItemOffersBinding
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.order_car_offers.OffersListEntity

internal class OffersAdapter(val onClicked: (OffersListEntity?) -> Unit) :
    ListAdapter<OffersListEntity, OffersAdapter.ViewHolder>(DiffCallback) {

    /**
     * Offers count as the same item when their image values are equal. Two offers sharing an image
     * are therefore diffed as one slot, and their contents are then compared with equals.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<OffersListEntity>() {
        override fun areContentsTheSame(
            oldItem: OffersListEntity,
            newItem: OffersListEntity
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: OffersListEntity,
            newItem: OffersListEntity
        ): Boolean {
            return oldItem.image == newItem.image
        }
    }

    inner class ViewHolder(val binding: ItemOffersBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION (-1) while the holder is unbound or being
                // removed. getOrNull then yields null, so the tap is ignored instead of throwing.
                currentList.getOrNull(bindingAdapterPosition)?.let(onClicked)
            }
        }

        fun onBind() {
            val item = currentList[bindingAdapterPosition]
            Glide.with(binding.root)
                .load(item.image)
                .into(binding.image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against the parent so its layout params apply, but not attached, because
        // RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_offers, parent, false)
        // The card layout must contain the offer image view.
        val image = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
            )
        // The layout's root must be a MaterialCardView, otherwise this cast throws
        // ClassCastException.
        return ViewHolder(
            ItemOffersBinding(view as MaterialCardView, image)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind()
    }
}
