package com.dalvoza.toyotasmartgo.ui.main.common.sheet_checkbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckListItemBinding

/**
 * checkedData seeds checkedList with the starting selection; the selection reported back is
 * checkedList, which the checkbox listener keeps up to date.
 */
class CheckboxListAdapter(private val checkedData: List<String>) :
    ListAdapter<String, CheckboxListAdapter.ViewHolder>(DiffCallback) {

    private val checkedList = checkedData.distinct().toMutableList()

    /**
     * Returns the live checkedList itself, typed read-only, so it reflects later toggles.
     */
    val checkedResult: List<String>
        get() = checkedList

    companion object DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CheckListItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind()

    inner class ViewHolder(val binding: CheckListItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        init {
            binding.apply {
                // Track checked items by the text shown on the checkbox
                checkBox.setOnCheckedChangeListener { view, isChecked ->
                    if (isChecked) {
                        if (!checkedList.contains(view.text.toString())) checkedList.add(view.text.toString())
                    } else {
                        // Entries are keyed by label text; remove drops only the first equal
                        // entry.
                        checkedList.remove(view.text.toString())
                    }
                }
            }
        }

        fun onBind() {
            val item = currentList[bindingAdapterPosition]
            // The text must be set before isChecked because the listener reads the checkbox text
            // to decide which entry to add or remove.
            binding.checkBox.text = item
            // The listener is attached in init, so a state change here also updates checkedList;
            // the row shows the current selection held in checkedList.
            binding.checkBox.isChecked = checkedList.contains(item)
        }
    }
}
