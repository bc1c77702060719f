/*
 * Lists order-car gifts with their name, note and notice text, and reports a tapped gift's name to
 * the optional SelectGiftListener. onCreateViewHolder inflates the item layout and looks up its
 * three text views in order (note, notice, name). It builds a GiftItemBinding only when all three
 * exist. Binding and clicks both read the gift from currentList at the holder's
 * bindingAdapterPosition, so the two stay in step with the submitted list.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import app.ui.binding.GiftItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SelectGiftListener

class GiftPagerAdapter(private val listener: SelectGiftListener?) :
	ListAdapter<ModelVo.OrderCarGiftVo, GiftPagerAdapter.ViewHolder>(DiffCallback) {

	inner class ViewHolder(val binding: GiftItemBinding) : RecyclerView.ViewHolder(binding.root) {
		init {
			// Installed once per holder and reused across every bind.
			binding.root.setOnClickListener { onItemClick(it) }
		}

		private fun onItemClick(v: View) {
			// getOrNull returns null for NO_POSITION (-1), seen after removal or before layout,
			// and a null name also ends the click, so no callback fires.
			val name = currentList.getOrNull(bindingAdapterPosition)?.name ?: return

			// With no listener, the tap is ignored.
			listener?.onGiftSelected(name)
		}

		fun onBind() {
			val gift = currentList[bindingAdapterPosition]

			binding.run {
				name.text = gift.name
				note.text = gift.note
				notice.text = gift.notice
			}
		}
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.onBind()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		// Inflate the gift layout and bind its text views; the first missing view is reported.
		val view = LayoutInflater.from(parent.context).inflate(2131492981, parent, false)
		// The ID is set before each lookup, so a failed lookup leaves the ID of the view that was
		// missing. Example: note found and notice absent leaves the notice ID.
		var missingId = 2131297260
		val note = ViewBindings.findChildViewById<View>(view, 2131297260) as MaterialTextView?
		if (note != null) {
			missingId = 2131297261
			val notice = ViewBindings.findChildViewById<View>(view, 2131297261) as MaterialTextView?
			if (notice != null) {
				missingId = 2131297384
				val name = ViewBindings.findChildViewById<View>(view, 2131297384) as MaterialTextView?
				if (name != null) {
					// The root must be a LinearLayout, or the cast throws ClassCastException.
					return ViewHolder(
						binding = GiftItemBinding(view as LinearLayout, note, notice, name)
					)
				}
			}
		}
		// Reached only when one of the three lookups returned null.
		throw NullPointerException(
			"Missing required view with ID: " + view.resources.getResourceName(missingId)
		)
	}

	companion object DiffCallback : DiffUtil.ItemCallback<ModelVo.OrderCarGiftVo>() {
		/**
		 * Gifts with equal hash codes count as the same item and are then compared with equals to
		 * decide whether to rebind.
		 */
		override fun areItemsTheSame(
			oldItem: ModelVo.OrderCarGiftVo,
			newItem: ModelVo.OrderCarGiftVo
		) =
			oldItem.hashCode() == newItem.hashCode()

		override fun areContentsTheSame(
			oldItem: ModelVo.OrderCarGiftVo,
			newItem: ModelVo.OrderCarGiftVo
		) =
			oldItem == newItem
	}
}
