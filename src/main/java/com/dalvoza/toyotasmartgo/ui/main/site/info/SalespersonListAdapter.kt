/*
 * Shows salespeople in a RecyclerView and reports taps by salesperson name. ListAdapter keeps the
 * items in currentList and diffs each submitted list with DiffCallback. Each ViewHolder reads its
 * row from currentList by bindingAdapterPosition, not by the position passed to onBindViewHolder.
 * It then loads the photo with Glide and sets the name and title.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.info

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.SalespersonItemBinding

import com.bumptech.glide.Glide
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteVo

class SalespersonListAdapter(
	val onClicked: (String?) -> Unit,
) : ListAdapter<SiteVo.CloudSalesperson, SalespersonListAdapter.ViewHolder>(DiffCallback) {
	
	inner class ViewHolder(val binding: SalespersonItemBinding) : RecyclerView.ViewHolder(binding.root) {
		init {
			binding.root.setOnClickListener {
				// getOrNull returns null for NO_POSITION (-1) or an index past the list end, so
				// onClicked may receive null instead of the adapter throwing.
				val value = currentList.getOrNull(bindingAdapterPosition)?.name
				onClicked(value)
			}
		}
		
		fun onBind() {
			val salesperson = currentList[bindingAdapterPosition]
			
			Glide.with(binding.photoView.context).load(salesperson.photo).into(binding.photoView)
			binding.nameView.text = salesperson.name
			binding.titleView.text = salesperson.title
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(SalespersonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}
	
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.onBind()
	}
	
	companion object DiffCallback : DiffUtil.ItemCallback<SiteVo.CloudSalesperson>() {
		override fun areItemsTheSame(oldItem: SiteVo.CloudSalesperson, newItem: SiteVo.CloudSalesperson): Boolean {
			// Row identity rests on hashCode alone; areContentsTheSame then uses equals to decide
			// whether a matched row needs rebinding.
			return oldItem.hashCode() == newItem.hashCode()
		}
		
		override fun areContentsTheSame(oldItem: SiteVo.CloudSalesperson, newItem: SiteVo.CloudSalesperson): Boolean {
			return oldItem == newItem
		}
	}
}
