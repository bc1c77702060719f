/*
 * Shows SiteEntity rows in a RecyclerView and reports taps. onCreateViewHolder inflates the row
 * layout and builds a SiteItemBinding only when all five required child views exist.
 * onBindViewHolder hands off to ViewHolder.onBind. Both binding and the click listener read the
 * adapter's currentList at bindingAdapterPosition, so they always see the list most recently
 * applied by ListAdapter.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.SiteItemBinding
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.SiteEntity
import util.StringBuilderHelper

class SiteListAdapter(val clickEvent: (SiteEntity) -> Unit) : ListAdapter<SiteEntity, SiteListAdapter.ViewHolder>(DiffCallback) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = StringBuilderHelper.inflate(parent, 2131492993, parent, false)
        // Tracks which child view is looked up, so a missing one can be reported
        var missingId = 2131296657
        // Each lookup runs only after the previous one succeeded, and missingId is advanced just
        // before it. On failure it therefore holds the ID of the first view that was not found.
        val ivImage = ViewBindings.findChildViewById<View>(view, 2131296657) as ShapeableImageView?
        if (ivImage != null) {
            missingId = 2131297242
            val tvDistance = ViewBindings.findChildViewById<View>(view, 2131297242) as TextView?
            if (tvDistance != null) {
                missingId = 2131297361
                val tvAddress = ViewBindings.findChildViewById<View>(view, 2131297361) as TextView?
                if (tvAddress != null) {
                    missingId = 2131297364
                    val tvName = ViewBindings.findChildViewById<View>(view, 2131297364) as TextView?
                    if (tvName != null) {
                        missingId = 2131297422
                        val viewDistance = ViewBindings.findChildViewById<View>(view, 2131297422) as LinearLayout?
                        if (viewDistance != null) {
                            // This is reached only when every lookup succeeded. The root is cast
                            // to ConstraintLayout, so a row layout with another root type throws
                            // ClassCastException here.
                            val binding = SiteItemBinding(view as ConstraintLayout, ivImage, tvDistance, tvAddress, tvName, viewDistance)
                            return ViewHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class ViewHolder(val binding: SiteItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context

        init {
            // The listener is set once per holder and reads the position at tap time, so a
            // recycled holder reports the item it currently shows. Taps that arrive while the
            // position is NO_POSITION, such as during a pending removal, are dropped.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) clickEvent(currentList[position])
            }
        }

        @SuppressLint("SetTextI18n")
        fun onBind() {
            // This uses bindingAdapterPosition, not the position passed to onBindViewHolder, so it
            // must run only while the holder is bound to this adapter.
            val item = currentList[bindingAdapterPosition]
            Glide.with(context)
                .load(item.coverImage)
                .into(binding.ivImage)
            binding.tvName.text = item.fullName
            binding.tvAddress.text = item.address
            binding.tvDistance.text = "${item.distance} KM"
            // The distance row is visible only for a non-null distance; for example, 3.2 shows as
            // "3.2 KM".
            binding.viewDistance.visibility = if (item.distance != null) View.VISIBLE else View.GONE
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<SiteEntity>() {
        override fun areItemsTheSame(oldItem: SiteEntity, newItem: SiteEntity): Boolean = false
        override fun areContentsTheSame(oldItem: SiteEntity, newItem: SiteEntity): Boolean = oldItem == newItem
    }
}
