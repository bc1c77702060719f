/*
 * Shows favorite cars as RecyclerView rows with image, name, color, engine and a styled price, and
 * reports taps on a row or its delete icon to a Listener. Rows are built by resolving child views
 * one by one into ItemCarModelFavoriteBinding, and ListAdapter diffs submitted lists with
 * DiffCallback. An edit flag set through setViewMode decides on each bind whether the delete icon
 * shows. Click handlers look up the item by the holder's position at click time, so the listener
 * gets null when the row is no longer bound.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.list

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.favorite.FavoriteCarEntity
import com.dalvoza.toyotasmartgo.ui.util.removeTaiwaneseTenThousandDollar
import databinding.ItemCarModelFavoriteBinding

class CarModelFavoriteListAdapter(
    val listener: Listener
) : ListAdapter<FavoriteCarEntity, CarModelFavoriteListAdapter.ViewHolder>(DiffCallback) {
    /**
     * Read in onBind, so a change only shows once rows rebind.
     */
    private var isEditMode = false

    /**
     * Both callbacks take a nullable item. Null arrives when the tapped row's position is not in
     * currentList.
     */
    interface Listener {
        fun onClickItem(data: FavoriteCarEntity?)
        fun onDeleteItem(data: FavoriteCarEntity?)
    }

    /**
     * notifyDataSetChanged rebinds every row because the list itself is unchanged and a diff would
     * find nothing to update. The delete icon visibility then follows the new flag.
     */
    fun setViewMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_car_model_favorite, parent, false)
        // Resolve every required child view; the first one missing is reported by its resource name
        var missingId = R.id.iv_car
        val ivCar = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_car)
        if (ivCar != null) {
            missingId = R.id.iv_delete
            val ivDelete = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_delete)
            if (ivDelete != null) {
                missingId = R.id.ll_content
                // ll_content is only checked for presence and is not passed into the binding.
                if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_content) != null) {
                    missingId = R.id.tv_color
                    val tvColor = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tv_color)
                    if (tvColor != null) {
                        missingId = R.id.tv_engine
                        val tvEngine = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tv_engine)
                        if (tvEngine != null) {
                            missingId = R.id.tv_name
                            val tvName = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tv_name)
                            if (tvName != null) {
                                missingId = R.id.tv_price
                                val tvPrice = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tv_price)
                                if (tvPrice != null) {
                                    val binding = ItemCarModelFavoriteBinding(
                                        view as ConstraintLayout,
                                        ivCar,
                                        ivDelete,
                                        tvColor,
                                        tvEngine,
                                        tvName,
                                        tvPrice
                                    )
                                    return ViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup above returned null. missingId then holds the ID of that
        // first missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binds straight from currentList, the list ListAdapter last committed after diffing.
        holder.onBind(currentList[position])
    }

    inner class ViewHolder(
        val binding: ItemCarModelFavoriteBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Color and text size are resolved once per holder and reused on every bind.
         */
        private val priceColor = ContextCompat.getColor(itemView.context, R.color.color_red)
        private val priceSize = itemView.context.resources.getDimension(R.dimen.text_size_4)

        init {
            binding.root.setOnClickListener {
                // Position is read at tap time, not captured at bind. If the row is detached,
                // bindingAdapterPosition is NO_POSITION (-1), and getOrNull(-1) hands the listener
                // null.
                listener.onClickItem(currentList.getOrNull(bindingAdapterPosition))
            }
        }

        fun onBind(data: FavoriteCarEntity) {
            Glide.with(binding.ivCar.context)
                .load(data.car?.image)
                .into(binding.ivCar)
            binding.tvName.text = data.car?.name
            binding.tvColor.text = data.car?.color
            binding.tvEngine.text = data.car?.engineType
            setPrice(binding.tvPrice, data.car?.price)
            // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same layout in
            // both modes.
            binding.ivDelete.visibility = if (isEditMode) View.VISIBLE else View.INVISIBLE
            // Set again on every bind, replacing the previous listener. Like the row click, it
            // resolves the item by position at tap time.
            binding.ivDelete.setOnClickListener {
                listener.onDeleteItem(currentList.getOrNull(bindingAdapterPosition))
            }
        }

        private fun setPrice(textView: MaterialTextView, price: String?) {
            val sb = SpannableStringBuilder()
            sb.append(textView.context.getString(R.string.price_headline))
            // A null price, or a null result from removeTaiwaneseTenThousandDollar, leaves just
            // the headline followed by the footline.
            price?.removeTaiwaneseTenThousandDollar()?.let { sb.append(setPriceSpan(it)) }
            sb.append(textView.context.getString(R.string.price_footline))
            textView.text = sb
        }

        private fun setPriceSpan(price: String): SpannableString {
            return SpannableString(price).apply {
                // Both spans cover the whole price, e.g. 0 to 2 for a two-character price, so the
                // headline and footline keep the TextView's own style.
                setSpan(ForegroundColorSpan(priceColor), 0, price.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // getDimension returns pixels as a Float, and toInt drops the fraction, e.g. 42.75
                // becomes 42. AbsoluteSizeSpan with a single int argument takes that value as
                // pixels.
                setSpan(AbsoluteSizeSpan(priceSize.toInt()), 0, price.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<FavoriteCarEntity>() {
        /**
         * Rows count as the same item when their hashCode values match. Only then does DiffUtil
         * call areContentsTheSame, which uses equals to decide whether to rebind.
         */
        override fun areItemsTheSame(oldItem: FavoriteCarEntity, newItem: FavoriteCarEntity) =
            (oldItem.hashCode() == newItem.hashCode())

        override fun areContentsTheSame(oldItem: FavoriteCarEntity, newItem: FavoriteCarEntity) =
            (oldItem == newItem)
    }
}
