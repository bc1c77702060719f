/*
 * Shows car models as a RecyclerView list, one card per CarModelEntity, and reports taps to the
 * listener passed in. ListAdapter diffs each submitted list with the companion DiffCallback.
 * onCreateViewHolder inflates the item layout and builds its binding by hand, and onBindViewHolder
 * hands the entity to ViewHolder.onBind, which loads the image with Glide and fills the text. The
 * price line is built from string resources, with the numbers colored and resized by spans.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model

import androidx.viewbinding.ViewBindings
import app.ui.binding.CarModelItemBinding

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelEntity

class CarModelListAdapter(
    val listener: (CarModelEntity?) -> Unit
) : ListAdapter<CarModelEntity, CarModelListAdapter.ViewHolder>(DiffCallback) {

    /**
     * ListAdapter uses this single shared callback to decide which rows stay, move or need
     * rebinding when submitList receives a new list.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<CarModelEntity>() {

        /**
         * Two entities count as the same row when their hash codes match. If that holds but the
         * contents differ, the row is rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(
            oldItem: CarModelEntity,
            newItem: CarModelEntity
        ): Boolean = oldItem.hashCode() == newItem.hashCode()

        /**
         * Relies on the entity's equals; a false result makes ListAdapter call onBindViewHolder
         * again for that row.
         */
        override fun areContentsTheSame(
            oldItem: CarModelEntity,
            newItem: CarModelEntity
        ): Boolean = oldItem == newItem

    }

    /**
     * Inner so the click handler can read the adapter's listener and currentList.
     */
    inner class ViewHolder(val binding: CarModelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved once per holder in init, so each bind reuses the color instead of looking up
         * resources again.
         */
        private val priceColor: Int
        /**
         * getDimension returns the header dimension in pixels as a float; it is truncated to Int
         * when the span is built.
         */
        private val priceSize: Float

        init {
            val ctx = itemView.context
            priceColor = ContextCompat.getColor(ctx, R.color.price_highlight)
            priceSize = itemView.context.resources.getDimension(R.dimen.header)
            // The listener is attached once per holder, so the clicked position is looked up only
            // when the click happens.
            binding.root.setOnClickListener {
                // bindingAdapterPosition is -1 (NO_POSITION) while the item is being removed or
                // the holder is detached, and getOrNull then gives null, so the listener must
                // accept a null entity.
                listener.invoke(currentList.getOrNull(bindingAdapterPosition))
            }
        }

        fun onBind(data: CarModelEntity) {
            binding.run {
                // The Glide request is tied to the image view's context and replaces any earlier
                // load into this recycled view.
                Glide.with(image.context).load(data.image).into(image)
                name.text = data.name
                carType.text = data.carType
                setPrice(tvPrice, data.price)
                // A null isActivity counts as inactive. INVISIBLE rather than GONE keeps the
                // badge's space, so the layout does not shift between active and inactive cards.
                activeBadge.visibility = if (data.isActivity == true) View.VISIBLE else View.INVISIBLE
            }
        }

        /** for set model product [MaterialTextView] to show Price */
        private fun setPrice(view: MaterialTextView, price: CarModelEntity.PriceEntity?) {
            val priceString = SpannableStringBuilder()
            priceString.append(view.context.getString(R.string.card_list_car_price_prefix))
            // A null price or null min adds nothing, so the prefix is followed directly by the
            // divider or the suffix.
            price?.min?.let { priceString.append(setPriceSpan(it)) }

            val max = price?.max
            // Example: min "100" with max "150" gives prefix, 100, divider, 150, suffix. With max
            // null or equal to min, the result is prefix, min, suffix, and with no price it is
            // only prefix and suffix.
            if (max != null && max != price?.min) {
                priceString.append(view.context.getString(R.string.card_list_car_price_divider))
                priceString.append(setPriceSpan(max))
            }

            priceString.append(view.context.getString(R.string.card_list_car_price_suffix))
            view.text = priceString
        }

        /**
         * Spans the whole string. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start would
         * take the style, but text appended at the end would not.
         */
        private fun setPriceSpan(price: String): SpannableString {
            return SpannableString(price).apply {
                setSpan(
                    ForegroundColorSpan(priceColor),
                    0,
                    price.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // toInt truncates, so a header dimension of 24.75px becomes a 24px text size.
                setSpan(
                    AbsoluteSizeSpan(priceSize.toInt()),
                    0,
                    price.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * The view is inflated without attaching because RecyclerView attaches it itself. missingId is
     * set before each lookup, so when the chain stops, it names the first absent view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.car_model_item, parent, false)
        // Every child view of the item layout is required; report the first one missing
        var missingId = R.id.image
        val image = ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView?
        if (image != null) {
            missingId = R.id.activeBadge
            val activeBadge = ViewBindings.findChildViewById<View>(view, R.id.activeBadge) as ImageView?
            if (activeBadge != null) {
                missingId = R.id.carType
                val carType = ViewBindings.findChildViewById<View>(view, R.id.carType) as MaterialTextView?
                if (carType != null) {
                    missingId = R.id.name
                    val name = ViewBindings.findChildViewById<View>(view, R.id.name) as MaterialTextView?
                    if (name != null) {
                        missingId = R.id.tvPrice
                        val tvPrice = ViewBindings.findChildViewById<View>(view, R.id.tvPrice) as MaterialTextView?
                        if (tvPrice != null) {
                            // The cast assumes the item layout's root is a ConstraintLayout; any
                            // other root throws ClassCastException here.
                            val root = view as ConstraintLayout
                            return ViewHolder(
                                CarModelItemBinding(root, image, activeBadge, carType, name, tvPrice)
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position comes from RecyclerView and indexes currentList directly.
        holder.onBind(currentList[position])
    }

}
