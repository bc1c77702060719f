/*
 * RecyclerView adapter for gift rows, each a pair of strings. The second string is formatted into
 * the row title. The first is passed to onConfirmed when the row is tapped. Each submitList is
 * diffed with DiffCallback.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.toyotasmartgo.R
import databinding.ItemRedeemGiftBinding

class RedeemGiftListAdapter(
    val onConfirmed: (String?) -> Unit
) : ListAdapter<Pair<String, String>, RedeemGiftListAdapter.ViewHolder>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<Pair<String, String>>() {
        /**
         * Items count as the same when the hash codes of the whole pairs match. A change to either
         * string therefore normally reads as a different item, not as a content change.
         */
        override fun areItemsTheSame(
            oldItem: Pair<String, String>,
            newItem: Pair<String, String>
        ): Boolean = oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(
            oldItem: Pair<String, String>,
            newItem: Pair<String, String>
        ) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemRedeemGiftBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind()
    }

    inner class ViewHolder(
        val binding: ItemRedeemGiftBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder, and the position is read at click time. With no adapter
            // position (-1), getOrNull yields null and onConfirmed receives null.
            binding.root.setOnClickListener {
                onConfirmed.invoke(currentList.getOrNull(bindingAdapterPosition)?.first)
            }
        }

        fun onBind() {
            with(binding) {
                with(getItem(bindingAdapterPosition)) {
                    tvGiftName.text = root.context.getString(R.string.settings_redeem_gift_title, second)
                }
            }
        }
    }
}
