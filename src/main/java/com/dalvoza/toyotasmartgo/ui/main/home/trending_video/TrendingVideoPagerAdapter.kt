/*
 * Pages through HomeEntity.Video items as a ListAdapter. onCreateViewHolder inflates the item
 * layout and builds a binding from three child views, throwing if one is absent. onBindViewHolder
 * hands off to the holder, which reads its item from currentList at its own adapter position,
 * loads the thumbnail with Glide and fills in the title and subtitle. A tap passes the tapped
 * item's title and link to onClicked. DiffCallback matches items by link and counts them unchanged
 * when the whole values are equal.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.trending_video

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.domain.entity.home.HomeEntity
import app.ui.binding.TrendingVideoItemBinding
import android.view.LayoutInflater

@Suppress("DEPRECATION")
class TrendingVideoPagerAdapter(
    val onClicked: (String?, String?) -> Unit
) : ListAdapter<HomeEntity.Video, TrendingVideoPagerAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(
        val binding: TrendingVideoItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken once from the item view and reused for every Glide load by this holder.
         */
        val context: Context = itemView.context

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION (-1) while an item is being removed or
                // laid out; getOrNull then yields null, so onClicked gets (null, null) instead of
                // the tap throwing.
                val items = currentList.getOrNull(bindingAdapterPosition)
                onClicked(items?.title, items?.link)
            }
        }

        fun onBind() = binding.run {
            // The item is looked up by the holder's current position, not by the position passed
            // to onBindViewHolder.
            val item = currentList[bindingAdapterPosition]
            // Glide drops any earlier request on the same ImageView, so a recycled holder does not
            // keep showing the previous item's thumbnail.
            Glide.with(context).load(item.thumbnail).into(thumbnail)
            title.text = item.title
            subtitle.text = item.subTitle
        }
    }

    @Suppress("SpellCheckingInspection")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(2131492979, parent, false)
        // Look up each required child; report the first one that is missing
        var missingId = 2131296706
        val thumbnail = ViewBindings.findChildViewById(view, 2131296706) as ShapeableImageView?
        if (thumbnail != null) {
            missingId = 2131297373
            val subtitle = ViewBindings.findChildViewById(view, 2131297373) as MaterialTextView?
            if (subtitle != null) {
                missingId = 2131297384
                val title = ViewBindings.findChildViewById(view, 2131297384) as MaterialTextView?
                if (title != null) {
                    // A holder is built only once all three children are found; the root cast
                    // throws if the layout's root is not a ConstraintLayout.
                    return ViewHolder(
                        binding = TrendingVideoItemBinding(view as ConstraintLayout, thumbnail, subtitle, title)
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind()
    }

    companion object DiffCallback : DiffUtil.ItemCallback<HomeEntity.Video>() {
        override fun areItemsTheSame(oldItem: HomeEntity.Video, newItem: HomeEntity.Video): Boolean {
            // Link is the identity. For example, old (link "a", title "X") and new (link "a",
            // title "Y") count as the same row, so the row is rebound in place, not removed and
            // inserted.
            return oldItem.link == newItem.link
        }

        override fun areContentsTheSame(oldItem: HomeEntity.Video, newItem: HomeEntity.Video): Boolean {
            // Compares with ==, so what counts as a change depends on how HomeEntity.Video defines
            // equals.
            return oldItem == newItem
        }
    }
}
