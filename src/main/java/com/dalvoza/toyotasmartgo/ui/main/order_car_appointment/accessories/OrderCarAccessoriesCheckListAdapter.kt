/*
 * Shows accessories as a checkbox list and reports every change in which ones are ticked. The
 * adapter owns a set of checked items that survives view recycling. Each ViewHolder reads that set
 * on bind, edits it on toggle, then passes the caller a list copy.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo
import app.ui.binding.CheckListItemBinding

class OrderCarAccessoriesCheckListAdapter(
    val onClick: (List<OrderCarAppointmentVo.AccessoriesVo>) -> Unit
) : ListAdapter<OrderCarAppointmentVo.AccessoriesVo, OrderCarAccessoriesCheckListAdapter.ViewHolder>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<OrderCarAppointmentVo.AccessoriesVo>() {
        /**
         * Identity, not equality: an equal item in a new instance counts as a different row.
         */
        override fun areItemsTheSame(oldItem: OrderCarAppointmentVo.AccessoriesVo, newItem: OrderCarAppointmentVo.AccessoriesVo): Boolean =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: OrderCarAppointmentVo.AccessoriesVo, newItem: OrderCarAppointmentVo.AccessoriesVo): Boolean =
            oldItem == newItem
    }

    /**
     * Holds the items themselves, not positions; re-adding a checked item changes nothing.
     */
    private val checkedList = mutableSetOf<OrderCarAppointmentVo.AccessoriesVo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CheckListItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind()
    }

    inner class ViewHolder(val binding: CheckListItemBinding) : RecyclerView.ViewHolder(binding.rootView) {

        init {
            // Keeps the checked set in sync and reports the whole selection on every change
            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // Without an adapter position, bindingAdapterPosition is -1, getOrNull gives
                    // null and the toggle is ignored.
                    checkedList.add(currentList.getOrNull(bindingAdapterPosition) ?: return@setOnCheckedChangeListener)
                    onClick.invoke(checkedList.map { it })
                } else {
                    checkedList.remove(currentList.getOrNull(bindingAdapterPosition) ?: return@setOnCheckedChangeListener)
                    onClick.invoke(checkedList.map { it })
                }
            }
        }

        fun onBind() {
            val vo = currentList[bindingAdapterPosition]
            binding.checkBox.text = vo.name
            // The listener is already attached, so this fires it when the value changes; the set
            // stays the same, but onClick reports the selection again.
            binding.checkBox.isChecked = vo in checkedList
        }
    }
}
