/*
 * Shows promotion images in a RecyclerView, each as a card whose image view Glide fills from the
 * item's URL. Lists are submitted through ListAdapter, which diffs them with DiffCallback.
 * onCreateViewHolder inflates the card layout by hand and wraps its root and image view in
 * CardImageBinding. onBindViewHolder passes the work to the holder, which reads its item from
 * currentList at its own bindingAdapterPosition.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import app.ui.binding.CardImageBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

class CarModelPromotionAdapter :
	ListAdapter<CarModelPromotionAdapter.CarModelPromotionData, CarModelPromotionAdapter.ViewHolder>(DiffCallback) {

	inner class ViewHolder(val binding: CardImageBinding) : RecyclerView.ViewHolder(binding.root) {
		init {
			binding.root.setOnClickListener { onItemClick(it) }
		}

		private fun onItemClick(v: View) {
			val promotionData = currentList.getOrNull(bindingAdapterPosition) ?: return
		}

		fun onBind() {
			// Indexes by the holder's own position, not the position passed to onBindViewHolder,
			// so both must agree at bind time.
			val promotionData = currentList[bindingAdapterPosition]

			binding.root.run {
				// Glide ties the request to the card's context, and loading into the same view
				// replaces any earlier request for it.
				Glide.with(context).load(promotionData.imageUrl).into(binding.imageView)
			}
		}
	}

	/**
	 * Data class equality compares only imageUrl.
	 */
	data class CarModelPromotionData(val imageUrl: String?)

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.onBind()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		// Inflate the card layout and bind its image view; a missing view is an error.
		val view = LayoutInflater.from(parent.context).inflate(2131492969, parent, false)
		// The nullable cast lets a missing child reach the elvis, so the exception names the
		// missing resource.
		val imageView = ViewBindings.findChildViewById<View>(view, 2131296671) as ShapeableImageView?
			?: throw NullPointerException(
				"Missing required view with ID: " + view.resources.getResourceName(2131296671)
			)
		return ViewHolder(
			binding = CardImageBinding(view as MaterialCardView, imageView)
		)
	}

	/**
	 * Items are identified by URL; with a single field, equal URLs also mean equal contents, so a
	 * matched item is never rebound for a content change. Example: old [a, b] and new [b, c] gives
	 * b kept, a removed and c inserted.
	 */
	companion object DiffCallback : DiffUtil.ItemCallback<CarModelPromotionData>() {
		override fun areItemsTheSame(
			oldItem: CarModelPromotionData,
			newItem: CarModelPromotionData
		) =
			oldItem.imageUrl == newItem.imageUrl

		override fun areContentsTheSame(
			oldItem: CarModelPromotionData,
			newItem: CarModelPromotionData
		) =
			oldItem == newItem
	}
}
