/*
 * Drives a list of checkbox rows and tracks which rows are ticked in a set that starts with the
 * previously chosen items. Ticking or unticking a box adds or removes that row's item in the set.
 * Binding a row sets its box from the set. getFilteredResult exposes that same set to the hosting
 * sheet.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.filter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.CheckListItemBinding

import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.FilterItemVo

class CheckListAdapter(private val filteredData: List<FilterItemVo.CheckItemVo.CheckItemData>) :
    ListAdapter<FilterItemVo.CheckItemVo.CheckItemData, CheckListAdapter.ViewHolder>(DiffCallback) {

    /**
     * Rows count as the same entry when their ids match, and as unchanged only when the whole
     * items are equal.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<FilterItemVo.CheckItemVo.CheckItemData>() {

        override fun areItemsTheSame(
            oldItem: FilterItemVo.CheckItemVo.CheckItemData,
            newItem: FilterItemVo.CheckItemVo.CheckItemData,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: FilterItemVo.CheckItemVo.CheckItemData,
            newItem: FilterItemVo.CheckItemVo.CheckItemData,
        ): Boolean = oldItem == newItem

    }

    inner class ViewHolder(val binding: CheckListItemBinding) : RecyclerView.ViewHolder(binding.rootView) {

        /**
         * The listener is attached once per holder. When onBind sets the box from the set, the
         * resulting call adds an item already present or removes one already absent, so the set
         * stays as it was.
         */
        init {
            // 監聽項目的被選擇狀態異動
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                onItemCheckChanged(isChecked, bindingAdapterPosition)
            }
        }

        private fun onItemCheckChanged(isChecked: Boolean, itemIndex: Int) {
            // getOrNull skips positions outside the list, including the -1 a detached holder
            // reports.
            val item = currentList.getOrNull(itemIndex) ?: return
            if (isChecked) {
                checkedList.add(item)
            } else {
                checkedList.remove(item)
            }
        }

        fun onBind() {

            binding.run {

                val item = currentList[bindingAdapterPosition]

                this.checkBox.text = item.text
                // Membership relies on the items' equals and hashCode, so a preset item ticks a
                // row only if it compares equal to that row's item.
                this.checkBox.isChecked = checkedList.contains(item)

            }

        }

    }

    /**
     * Duplicate preset items collapse into one entry.
     */
    private val checkedList = mutableSetOf<FilterItemVo.CheckItemVo.CheckItemData>().also {

        it.addAll(filteredData)

    }

    /**
     * Rows already on screen keep their boxes until they are bound again.
     */
    fun clearChecked() {
        checkedList.clear()
    }

    /**
     * This is the live set, not a copy, so callers copy it before keeping it.
     */
    fun getFilteredResult() = checkedList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LayoutInflater.from(parent.context).let {
            ViewHolder(CheckListItemBinding.inflate(it, parent))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind()
    }

}
