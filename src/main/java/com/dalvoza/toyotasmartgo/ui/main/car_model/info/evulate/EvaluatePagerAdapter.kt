/*
 * Shows the comments of one EvaluateType as cards, each with a Glide-loaded image, a title, and a
 * tag icon and text taken from the adapter's type. EvaluateTabPagerAdapter sets type before it
 * submits the list, and every holder reads that shared field when it binds and when it is clicked.
 * A tap reports the current type and the comment at the card's position to onClicked.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.evulate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.EvaluateType
import databinding.EvaluateCommentBinding

class EvaluatePagerAdapter(
    val onClicked: (EvaluateType, CarModelInfoEntity.CommentsEntity.CommentEntity?) -> Unit
) : ListAdapter<CarModelInfoEntity.CommentsEntity.CommentEntity, EvaluatePagerAdapter.ViewHolder>(DiffCallback) {

    /**
     * Comments are matched by id and redrawn only when the whole entity differs.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<CarModelInfoEntity.CommentsEntity.CommentEntity>() {
        override fun areItemsTheSame(
            oldItem: CarModelInfoEntity.CommentsEntity.CommentEntity,
            newItem: CarModelInfoEntity.CommentsEntity.CommentEntity
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CarModelInfoEntity.CommentsEntity.CommentEntity,
            newItem: CarModelInfoEntity.CommentsEntity.CommentEntity
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Shared by all cards; each card shows the type that was in force when it was last bound.
     */
    var type = EvaluateType.VIDEO

    inner class ViewHolder(val binding: EvaluateCommentBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // getOrNull returns null when the holder has no adapter position, for example
                // while it is being removed, so onClicked can receive a null comment.
                onClicked.invoke(type, this@EvaluatePagerAdapter.currentList.getOrNull(bindingAdapterPosition))
            }
        }

        fun bind(itemData: CarModelInfoEntity.CommentsEntity.CommentEntity) {
            Glide.with(binding.image.context)
                .load(itemData.imageUrl)
                .into(binding.image)

            binding.title.text = itemData.title

            binding.tagIcon.setImageResource(type.tagIconId)
            binding.tagText.setText(type.tagResId)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(EvaluateCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

}
