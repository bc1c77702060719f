/*
 * Shows each advertisement as one image row and reports taps to the caller. Rows are diffed by id
 * and by full equality, built by inflating item_image and binding its imageView by hand, and each
 * holder reads its item from currentList at its bound position both to load the image and to
 * answer a click.
 */
package com.dalvoza.toyotasmartgo.ui.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.dalvoza.toyotasmartgo.R
import databinding.ItemImageBinding

/**
 * onClicked receives the tapped item's eventUrl, type, isLoginRequired and isOpenScoreModal, in
 * that order.
 */
class AdvertisementAdapter(
    val onClicked: (String?, String?, Boolean?, Boolean?) -> Unit
) :
    ListAdapter<HomeAdvertisementDataList.HomeAdvertisementData, AdvertisementAdapter.ViewHolder>(
        DiffCallback
    ) {

    companion object DiffCallback :
        DiffUtil.ItemCallback<HomeAdvertisementDataList.HomeAdvertisementData>() {
        /**
         * Equal ids, including two null ids, count as the same row; a changed image under id 3
         * then becomes a change in place rather than a move.
         */
        override fun areItemsTheSame(
            oldItem: HomeAdvertisementDataList.HomeAdvertisementData,
            newItem: HomeAdvertisementDataList.HomeAdvertisementData
        ) = oldItem.id == newItem.id

        /**
         * Data-class equality compares all six fields, so any changed field rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: HomeAdvertisementDataList.HomeAdvertisementData,
            newItem: HomeAdvertisementDataList.HomeAdvertisementData
        ) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        // A layout lacking imageView fails here, naming the missing resource.
        val imageView = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imageView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView)
            )
        return ViewHolder(ItemImageBinding(view as ConstraintLayout, imageView))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind()

    inner class ViewHolder(
        val binding: ItemImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val context: Context = itemView.context

        init {
            // Set once per holder, so the item is looked up when clicked, not captured at bind
            // time.
            binding.root.setOnClickListener(::handleItemClick)
        }

        // getOrNull makes a click with no valid position, such as -1, send four nulls instead of
        // throwing.
        private fun handleItemClick(view: View) = with(currentList.getOrNull(bindingAdapterPosition)) {
            onClicked(
                this?.eventUrl,
                this?.type,
                this?.isLoginRequired,
                this?.isOpenScoreModal
            )
        }

        fun onBind() {
            with(currentList[bindingAdapterPosition]) {
                Glide.with(context).load(imageUrl).into(binding.imageView)
            }
        }
    }

}
