/*
 * Shows discount images as pager pages and reports the tapped one to onClicked. Submitted lists
 * are diffed by DiffCallback. onBindViewHolder hands the entity at each position to bind, which
 * loads its IMG, and each holder's click handler reads the entity from currentList when tapped.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.discount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageBinding
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity

class DiscountPagerAdapter(
    val onClicked: (CarModelInfoEntity.DiscountEntity?) -> Unit
) : ListAdapter<CarModelInfoEntity.DiscountEntity, DiscountPagerAdapter.ViewHolder>(
    DiffCallback
) {

    inner class ViewHolder(
        val binding: ImageBinding
    ) : RecyclerView.ViewHolder(binding.rootView) {

        init {
            binding.rootView.setOnClickListener { view -> onItemClick(this@DiscountPagerAdapter, this, view) }
        }

        private fun onItemClick(adapter: DiscountPagerAdapter, holder: ViewHolder, view: View) {
            // A holder with no position gives -1, which getOrNull turns into null, as it does any
            // index past the end, so onClicked may get null.
            adapter.onClicked(adapter.currentList.getOrNull(holder.bindingAdapterPosition))
        }

        fun bind(entity: CarModelInfoEntity.DiscountEntity) {
            // Glide loads asynchronously and clears any earlier request on this view when the
            // holder is reused.
            Glide.with(binding.imageView.context).load(entity.IMG).into(binding.imageView)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131492954, parent, false)
        val layout = view as ConstraintLayout
        // The inflated root must be a ConstraintLayout containing this ShapeableImageView;
        // otherwise the exception names the missing view's resource.
        val imageView = ViewBindings.findChildViewById<View>(view, 2131296671) as ShapeableImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296671))
        return ViewHolder(ImageBinding(layout, imageView))
    }

    companion object DiffCallback : DiffUtil.ItemCallback<CarModelInfoEntity.DiscountEntity>() {

        override fun areItemsTheSame(
            oldItem: CarModelInfoEntity.DiscountEntity,
            newItem: CarModelInfoEntity.DiscountEntity
        ): Boolean {
            // Items match when their hash codes are equal; areContentsTheSame then uses equals to
            // decide whether a matched page is rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: CarModelInfoEntity.DiscountEntity,
            newItem: CarModelInfoEntity.DiscountEntity
        ): Boolean {
            return oldItem == newItem
        }
    }
}
