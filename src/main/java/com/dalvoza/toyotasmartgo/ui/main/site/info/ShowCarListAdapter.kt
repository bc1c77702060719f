/*
 * Shows cars in a RecyclerView using a four-text item layout, but fills only its icon and
 * subtitle. Rows read their SiteVo.ShowCar from currentList by binding position. A tap hands the
 * whole item to onClicked rather than a single field. DiffCallback matches rows by hashCode and
 * compares contents with equals.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.info

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.FourTextItemBinding

import com.bumptech.glide.Glide
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteVo

class ShowCarListAdapter(
	val onClicked: (SiteVo.ShowCar?) -> Unit,
) : ListAdapter<SiteVo.ShowCar, ShowCarListAdapter.ViewHolder>(DiffCallback) {
	inner class ViewHolder(val binding: FourTextItemBinding) :
		RecyclerView.ViewHolder(binding.root) {
		init {
			binding.root.setOnClickListener {
				(bindingAdapterPosition).let(currentList::getOrNull).let(onClicked)
			}
		}
		
		fun onBind() {
			with(currentList[bindingAdapterPosition]) {
				Glide.with(binding.root.context).load(image).into(binding.iconView)
				binding.subtitleView.text = name
				
				// The title and detail views are hidden so that the shared layout shows only the
				// image and the name.
				binding.titleView.isGone = true
				binding.detailView.isGone = true
			}
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(
			binding = FourTextItemBinding.inflate(
				LayoutInflater.from(parent.context),
				parent
			)
		)
	}
	
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.onBind()
	}
	
	companion object DiffCallback : DiffUtil.ItemCallback<SiteVo.ShowCar>() {
		override fun areItemsTheSame(oldItem: SiteVo.ShowCar, newItem: SiteVo.ShowCar): Boolean {
			return oldItem.hashCode() == newItem.hashCode()
		}
		
		override fun areContentsTheSame(oldItem: SiteVo.ShowCar, newItem: SiteVo.ShowCar): Boolean {
			return oldItem == newItem
		}
	}
}
