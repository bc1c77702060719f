/*
 * Adapter that backs the banner pager. DiffUtil matches banners by id, and each holder loads the
 * banner's imageUrl with Glide. Taps pass the banner's id, clickUrl and linkType to the onClicked
 * callback given at construction.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.dalvoza.toyotasmartgo.domain.entity.home.HomeEntity
import app.ui.binding.CardImageItemBinding

class BannerPagerAdapter(val onClicked: (Int?, String?, HomeEntity.Banner.LinkType?) -> Unit) : ListAdapter<HomeEntity.Banner, BannerPagerAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(val binding: CardImageItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Looks the item up at click time, not bind time, so it follows list changes.
                // getOrNull ignores a click whose position is NO_POSITION (-1) or past the end of
                // the list, such as a tap during a removal.
                val item = currentList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                onClicked(item.id, item.clickUrl, item.linkType)
            }
        }

        fun onBind() {
            // Indexes without a guard, so it relies on being called only at a valid bound
            // position.
            val item = currentList[bindingAdapterPosition]
            binding.run {
                Glide.with(root.context).load(item.imageUrl).into(imageView)
            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<HomeEntity.Banner>() {
        override fun areItemsTheSame(oldItem: HomeEntity.Banner, newItem: HomeEntity.Banner): Boolean {
            // Identity is the id alone, so a banner that keeps its id but changes other fields is
            // rebound in place and not removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HomeEntity.Banner, newItem: HomeEntity.Banner): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; the root must be a
        // MaterialCardView or the cast below throws.
        val view = LayoutInflater.from(parent.context).inflate(2131492974, parent, false)
        val imageView = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131296671)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131296671)
            )
        return ViewHolder(CardImageItemBinding(view as MaterialCardView, imageView))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind()
}
