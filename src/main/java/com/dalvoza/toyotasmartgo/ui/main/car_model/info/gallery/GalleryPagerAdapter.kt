/*
 * Shows a list of image entities, one per page, each with its title and a bitmap that Glide loads.
 * After layout, the image view is resized to the bitmap's aspect ratio. A click passes the tapped
 * item to onClicked. Each holder remembers its latest Glide target, so binding again cancels the
 * previous load, and a result from an older load that arrives late is ignored.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.gallery

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity.ImagesEntity
import app.ui.binding.ImageTitleBinding

/**
 * 這是一個名為 GalleryPagerAdapter 的類別，它繼承自 ListAdapter，並且擁有一個 ViewHolder 類別 ViewHolder。
 *
 * 這個適配器用於在 PagerView 中顯示 ImagesEntity.ImageEntity 物件的列表。
 *
 * 它的主要功能是將 ImagesEntity.ImageEntity 物件綁定到 PagerView 中的項目上，並處理使用者的點擊事件。
 *
 * 在 ViewHolder 的 init 區塊中，它設置了 Click 監聽器，當使用者點擊該 PagerView 項目時，
 * 會將該位置的 ImagesEntity.ImageEntity 對象（找不到時為 null）傳遞給 onClicked callback 以進行處理。
 *
 * 在內部，這個適配器使用了 Glide 函式庫將圖片下載和載入到 Bitmap 對象中，然後設置到 imageView 中。
 *
 * @param onClicked 點擊事件的 callback 函數
 */
class GalleryPagerAdapter(
    val onClicked: ((ImagesEntity.ImageEntity?) -> Unit)
) : ListAdapter<ImagesEntity.ImageEntity, GalleryPagerAdapter.ViewHolder>(DiffCallback) {

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {

        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ImageTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ViewHolder(val binding: ImageTitleBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        /**
         * Holds the target of this holder's most recent request; it is null until the first bind.
         */
        private var imageTarget: CustomTarget<Bitmap>? = null

        init {
            // The listener is set once per holder, so it looks up the position when the click
            // happens; getOrNull yields null when bindingAdapterPosition is NO_POSITION (-1) or
            // past the end of currentList.
            binding.rootView.setOnClickListener {
                onClicked.invoke(
                    currentList.getOrNull(bindingAdapterPosition)
                )
            }
        }

        fun bind(data: ImagesEntity.ImageEntity) {

            with(binding) {

                // Clearing the previous target cancels its pending load and calls its
                // onLoadCleared, so a recycled holder drops the image it was showing.
                imageTarget?.let { Glide.with(imageView.context).clear(it) }

                // 使用 Glide 下載和載入圖片到 Bitmap 對象中
                val newTarget = object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // 等 ImageView 佈局完成後，再依圖片比例調整大小
                        imageView.post {
                            // A callback posted by an earlier bind still runs, but it does nothing
                            // once a later bind has replaced imageTarget.
                            if (imageTarget === this) {
                                fitImageToBitmap(imageView, resource)
                            }
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                    }
                }
                // This is assigned before the load starts, so the identity check in
                // onResourceReady can already match this target.
                imageTarget = newTarget
                Glide.with(imageView.context)
                    .asBitmap()
                    .load(data.IMG)
                    .into(newTarget)

                titleText.text = data.IMGTPC
            }
        }

        private fun fitImageToBitmap(
            imageView: ShapeableImageView,
            bitmap: Bitmap
        ) {
            val imageParam = imageView.layoutParams
            imageParam.width = imageView.width
            // The width is kept and the height scales by the same ratio; for example, a 1000 px
            // wide view showing an 800×600 bitmap gets 600 × 1.25 = 750 px.
            imageParam.height =
                (bitmap.height * (imageView.width.toFloat() / bitmap.width.toFloat())).toInt()

            imageView.layoutParams = imageParam
            imageView.requestLayout()

            imageView.setImageBitmap(bitmap)
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<ImagesEntity.ImageEntity>() {
        override fun areItemsTheSame(
            oldItem: ImagesEntity.ImageEntity,
            newItem: ImagesEntity.ImageEntity
        ): Boolean {
            // Entries with equal hash codes count as the same item, and areContentsTheSame then
            // uses equals to decide whether that item needs rebinding.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: ImagesEntity.ImageEntity,
            newItem: ImagesEntity.ImageEntity
        ): Boolean {
            return oldItem == newItem
        }
    }
}
