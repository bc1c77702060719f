/*
 * Shows a list of owner entities as image cells, loading each entity's IMG with Glide and passing
 * taps back through onClicked. Rows are inflated from cell_image_period and their binding is built
 * by hand. DiffCallback compares hash codes to decide whether two entries are the same item, and
 * equality to decide whether a rebind is needed.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.proof

import databinding.CellImagePeriodBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity

class CarModelInfoProofAdapter(
    val onClicked: (item: CarModelInfoEntity.OwnerEntity) -> Unit
) : ListAdapter<CarModelInfoEntity.OwnerEntity, CarModelInfoProofAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated without attaching it to the parent. The missing-view check reports
        // the resource name of the absent id. The cast in the return line throws
        // ClassCastException if the layout root is not a ConstraintLayout.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_image_period, parent, false)
        val imageView = view.findViewById<ShapeableImageView>(R.id.imageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView))
        return ViewHolder(CellImagePeriodBinding(view as ConstraintLayout, imageView))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(currentList[position])
    }

    inner class ViewHolder(val binding: CellImagePeriodBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // The item is looked up when the tap happens, not when the row is bound. While the
                // row is being removed, bindingAdapterPosition is NO_POSITION (-1), so getOrNull
                // returns null and the tap is ignored.
                currentList.getOrNull(bindingAdapterPosition)?.also { data -> onClicked.invoke(data) }
            }
        }

        fun onBind(data: CarModelInfoEntity.OwnerEntity) {
            // Glide ties the request to the view, so a recycled cell's earlier load is replaced by
            // the new one.
            Glide.with(binding.imageView.context).load(data.IMG).into(binding.imageView)
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<CarModelInfoEntity.OwnerEntity>() {
        // Items are matched by their hash code
        override fun areItemsTheSame(
            oldItem: CarModelInfoEntity.OwnerEntity,
            newItem: CarModelInfoEntity.OwnerEntity
        ) = oldItem.hashCode() == newItem.hashCode()

        /**
         * A row is redrawn only when equals reports a difference.
         */
        override fun areContentsTheSame(
            oldItem: CarModelInfoEntity.OwnerEntity,
            newItem: CarModelInfoEntity.OwnerEntity
        ) = oldItem == newItem
    }
}
