/*
 * Lists search-record strings, one text row each, and passes the tapped string to the listener.
 * DiffCallback diffs string lists, onCreateViewHolder builds a TextPanelBinding by hand, and
 * onBindViewHolder puts the string into the row's text view.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model

import androidx.viewbinding.ViewBindings
import android.view.View
import app.ui.binding.TextPanelBinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.R

class CarModelSearchRecordAdapter(
    val listener: (String?) -> Unit
) : ListAdapter<String, CarModelSearchRecordAdapter.ViewHolder>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<String>() {

        /**
         * Strings with equal hash codes count as the same row, and areContentsTheSame then
         * compares the text itself to decide on a rebind.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem

    }

    inner class ViewHolder(val binding: TextPanelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Gives null when the holder has no adapter position (-1), for example while its
                // row is being removed.
                listener.invoke(currentList.getOrNull(bindingAdapterPosition))
            }
        }

        fun onBind(data: String) {
            binding.textView.text = data
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Not attached to parent here; RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.text_panel, parent, false)
        // The text view is required by the item layout
        val textView = ViewBindings.findChildViewById<View>(view, R.id.textView) as MaterialTextView?
        if (textView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.textView)
            )
        }
        // The item layout's root must be a LinearLayout, or this cast throws ClassCastException.
        val root = view as LinearLayout
        return ViewHolder(TextPanelBinding(root, textView))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(currentList[position])
    }

}
