/*
 * Adapter that lists a brand's cars as items with an icon, name, engine name and a styled price
 * line. DiffUtil keys items by code. Each bind loads the image with Glide and builds the price
 * text from string resources and coloured spans. Taps send the tapped CarBrand, or null, to
 * onClicked.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.brand

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.home.HomeEntity
import app.ui.binding.FourTextItemBinding

class GrListAdapter(val onClicked: (HomeEntity.CarBrand?) -> Unit) : ListAdapter<HomeEntity.CarBrand, GrListAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(val binding: FourTextItemBinding) : RecyclerView.ViewHolder(binding.root) {

        val context = itemView.context

        init {
            binding.root.setOnClickListener {
                // Unlike the banner adapter, this passes null instead of ignoring a stale or
                // NO_POSITION click, so onClicked must accept null.
                onClicked(currentList.getOrNull(bindingAdapterPosition))
            }
        }

        fun onBind() {
            val item = currentList[bindingAdapterPosition]
            binding.run {
                Glide.with(context).load(item.image).into(iconView)
                subtitleView.text = item.name
                titleView.text = item.engineName
                // Builds label, min, optional connector, max, tail; min "100" and max "200" give
                // "<all price> 100 <to> 200 <check>". A null max drops both the connector and the
                // max. A null min leaves a double space before the connector.
                detailView.text = SpannableStringBuilder()
                    .append("${context.getString(R.string.home_car_all_price)} ")
                    .append(priceSpan(context, item.price?.min))
                    .append(if (item.price?.max != null) " ${context.getString(R.string.home_car_to)} " else "")
                    .append(priceSpan(context, item.price?.max))
                    .append(" ${context.getString(R.string.home_car_check)}")
            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<HomeEntity.CarBrand>() {
        override fun areItemsTheSame(oldItem: HomeEntity.CarBrand, newItem: HomeEntity.CarBrand): Boolean {
            // Items with equal codes count as the same item, so other field changes refresh that
            // item in place.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: HomeEntity.CarBrand, newItem: HomeEntity.CarBrand): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * For null it returns an empty builder, so appending it adds nothing. Otherwise both spans
     * cover the whole text, and EXCLUSIVE_EXCLUSIVE keeps text appended next to it unstyled.
     */
    private fun priceSpan(context: Context, source: String?): SpannableStringBuilder {
        val span = SpannableStringBuilder()
        source ?: return span
        span.append(source)
        span.setSpan(TextAppearanceSpan(context, R.style.TextAppearance_ToyotaSmartGo_TwBody2), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(context.getColor(R.color.red_600)), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(FourTextItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind()
}
