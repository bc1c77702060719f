/*
 * Shows CarModelInfoEntity.VideoEntity items as pages, each page an image loaded from UNTC plus
 * the TPC text. Each holder sets its click listener once when it is created. The listener looks up
 * the tapped item when the tap happens and passes it to onClicked. onCreateViewHolder builds
 * ShapeImageTextBinding by hand and names the first missing child view if a lookup fails.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.video

import android.view.View
import app.ui.binding.ShapeImageTextBinding
import util.StringBuilderHelper
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity

/**
 * onClicked receives null when the tapped holder no longer maps to a position in currentList.
 */
class VideoPagerAdapter(
    val onClicked: (CarModelInfoEntity.VideoEntity?) -> Unit
) : ListAdapter<CarModelInfoEntity.VideoEntity, VideoPagerAdapter.ViewHolder>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<CarModelInfoEntity.VideoEntity>() {
        /**
         * Items match by hashCode, so an item whose hash changes is handled as a remove plus an
         * insert.
         */
        override fun areItemsTheSame(
            oldItem: CarModelInfoEntity.VideoEntity,
            newItem: CarModelInfoEntity.VideoEntity
        ) = oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(
            oldItem: CarModelInfoEntity.VideoEntity,
            newItem: CarModelInfoEntity.VideoEntity
        ) = oldItem == newItem
    }

    inner class ViewHolder(val binding: ShapeImageTextBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read when the tap happens, not when the item is bound, so it
                // follows moves; getOrNull turns NO_POSITION (-1) or an out-of-range index into
                // null.
                onClicked(currentList.getOrNull(bindingAdapterPosition))
            }
        }

        fun bind(entity: CarModelInfoEntity.VideoEntity) {
            binding.imageView.run {
                // Each bind starts a new Glide load into the same view, and Glide cancels any
                // earlier load still pending for that view, so a recycled page cannot show an old
                // image once its new load completes.
                Glide.with(context)
                    .load(entity.UNTC)
                    .into(this)
            }
            binding.textView.text = entity.TPC
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = StringBuilderHelper.inflate(parent, 2131492966, parent, false)
        // The root is cast before the child lookups, so a layout whose root is not a
        // ConstraintLayout fails here first.
        val rootView = view as ConstraintLayout
        // missingId tracks the current lookup, so the exception below names the child that was not
        // found.
        var missingId = 2131296705
        val imageView = ViewBindings.findChildViewById<View>(view, 2131296705) as ShapeableImageView?
        if (imageView != null) {
            missingId = 2131297384
            val textView = ViewBindings.findChildViewById<View>(view, 2131297384) as MaterialTextView?
            if (textView != null) {
                return ViewHolder(binding = ShapeImageTextBinding(rootView, imageView, textView))
            }
        }
        // Reached only when the image or text lookup returns null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(currentList[position])
}
