/*
 * Turns a list of PerformanceEntity items into pager pages, each showing an image, a title and a
 * subtitle, and reports the tapped entity. onCreateViewHolder inflates the page layout, checks its
 * three child views and wraps them in PerformancePagerItemBinding. onBindViewHolder then fills
 * them from currentList through bind. The click listener is set once per holder and looks up its
 * entity when the tap happens, not when the page is bound. DiffCallback lets ListAdapter work out
 * page changes when a new list is submitted.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.performance

import android.view.View
import util.StringBuilderHelper as ViewInflater

import app.ui.binding.PerformancePagerItemBinding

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

class PerformancePagerAdapter(
    val onClicked: (CarModelInfoEntity.PerformanceEntity?) -> Unit
) : ListAdapter<CarModelInfoEntity.PerformanceEntity, PerformancePagerAdapter.ViewHolder>(DiffCallback) {
    inner class ViewHolder(val binding: PerformancePagerItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        /**
         * The position is read at tap time. While the holder is not tied to a position,
         * bindingAdapterPosition is -1, so getOrNull(-1) returns null and onClicked receives null
         * instead of the call throwing.
         */
        init {
            // Define click listener for the ViewHolder's View
            binding.rootView.setOnClickListener { _ ->
                onClicked.invoke(currentList.getOrNull(bindingAdapterPosition))
            }
        }

        fun bind(entity: CarModelInfoEntity.PerformanceEntity) {
            Glide.with(binding.image.context).load(entity.IMG).into(binding.image)
            binding.title.text = entity.IMGTPC
            binding.subtitle.text = entity.IMGSUB
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates the item layout and looks up its required child views.
        val view = ViewInflater.inflate(parent, 2131492959, parent, false)
        // The cast runs before any child check, so a root that is not a ConstraintLayout throws
        // ClassCastException rather than the error below.
        val layout = view as ConstraintLayout
        // missingId follows the ID being checked, so the exception names the first required child
        // that is absent.
        var missingId = 2131296671
        val image = ViewBindings.findChildViewById<View>(view, 2131296671) as ShapeableImageView?
        if (image != null) {
            missingId = 2131297231
            val subtitle = ViewBindings.findChildViewById<View>(view, 2131297231) as MaterialTextView?
            if (subtitle != null) {
                missingId = 2131297384
                val title = ViewBindings.findChildViewById<View>(view, 2131297384) as MaterialTextView?
                if (title != null) {
                    return ViewHolder(PerformancePagerItemBinding(layout, image, subtitle, title))
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(currentList[position])

    /**
     * Entries with equal hashCode count as the same page, and equals decides whether that page
     * must be bound again.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<CarModelInfoEntity.PerformanceEntity>() {
        override fun areItemsTheSame(
            oldItem: CarModelInfoEntity.PerformanceEntity,
            newItem: CarModelInfoEntity.PerformanceEntity
        ): Boolean =
            oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(
            oldItem: CarModelInfoEntity.PerformanceEntity,
            newItem: CarModelInfoEntity.PerformanceEntity
        ): Boolean =
            oldItem == newItem
    }
}
