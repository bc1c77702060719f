/*
 * Shows route images in a RecyclerView. Each item displays a short or long route label and loads
 * its image with Glide. Tapping the image passes the item to the onClick callback supplied by the
 * owner. Items are compared by full data-class equality. View holders are built by inflating the
 * item layout and looking up its three views by resource ID.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.route_dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.dalvoza.toyotasmartgo.R
import viewbinding.TestDriveRouteItemBinding

class TestDriveRouteAdapter(val onClick: (TestDriveRouteVo.TestDriveRouteData) -> Unit) :
    ListAdapter<TestDriveRouteVo.TestDriveRouteData, TestDriveRouteAdapter.ViewHolder>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<TestDriveRouteVo.TestDriveRouteData>() {
        /**
         * Identity and contents both use full equality, so any changed field makes DiffUtil treat
         * the item as removed and reinserted rather than updated in place.
         */
        override fun areItemsTheSame(
            oldItem: TestDriveRouteVo.TestDriveRouteData,
            newItem: TestDriveRouteVo.TestDriveRouteData
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: TestDriveRouteVo.TestDriveRouteData,
            newItem: TestDriveRouteVo.TestDriveRouteData
        ): Boolean = oldItem == newItem
    }

    inner class ViewHolder(val binding: TestDriveRouteItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context = itemView.context

        fun onBind() {
            // Uses the holder's current bindingAdapterPosition rather than the position passed to
            // onBindViewHolder.
            val data = getItem(bindingAdapterPosition)

            binding.textView.text = if (data.isShortRoute) {
                context.getString(R.string.test_drive_route_dialog_short)
            } else {
                context.getString(R.string.test_drive_route_dialog_long)
            }

            binding.imageView.setOnClickListener { onClick(data) }

            Glide.with(context)
                .load(data.imageUrl)
                .into(binding.imageView)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates the route item layout and binds its card, image and text views
        val view = LayoutInflater.from(parent.context).inflate(2131492996, parent, false)
        // missingId tracks the ID being looked up, so the exception names the first view whose
        // lookup returned null.
        var missingId = 2131296424
        if (view.findViewById<MaterialCardView>(2131296424) != null) {
            missingId = 2131296671
            val imageView = view.findViewById<ImageView>(2131296671)
            if (imageView != null) {
                missingId = 2131297384
                val textView = view.findViewById<TextView>(2131297384)
                if (textView != null) {
                    val binding = TestDriveRouteItemBinding(view as ConstraintLayout, imageView, textView)
                    return ViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind()
    }

}
