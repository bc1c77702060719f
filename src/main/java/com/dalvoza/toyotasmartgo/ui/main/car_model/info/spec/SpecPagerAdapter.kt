/*
 * Lists car models as pages, each with a name, a price and a button. The price is the MEM value of
 * the model's first info entry whose TYPB equals a string resource. setPrice rebuilds that text
 * character by character and styles everything except digits and dots with a colour and size from
 * resources. The button sends the row's model number and the whole current list to onClicked.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.core.text.isDigitsOnly
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import app.ui.binding.SpecPagerItemBinding

class SpecPagerAdapter(
    private val onClicked: (
        carModelNo: String?,
        carModelListForPage: List<CarModelInfoEntity.ModelEntity>
    ) -> Unit
) : ListAdapter<CarModelInfoEntity.ModelEntity, SpecPagerAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(SpecPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    companion object DiffCallback : DiffUtil.ItemCallback<CarModelInfoEntity.ModelEntity>() {

        override fun areItemsTheSame(
            oldItem: CarModelInfoEntity.ModelEntity,
            newItem: CarModelInfoEntity.ModelEntity
        ) = oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(
            oldItem: CarModelInfoEntity.ModelEntity,
            newItem: CarModelInfoEntity.ModelEntity
        ) = oldItem == newItem
    }

    inner class ViewHolder(val binding: SpecPagerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val priceUnitColor = getColor(itemView.context, R.color.specificationBaseColor)
        /**
         * getDimension returns pixels, and toInt later truncates them for AbsoluteSizeSpan, whose
         * int constructor also takes pixels.
         */
        private val priceUnitSize = itemView.context.resources.getDimension(R.dimen.base_size_cye_2_x)

        /**
         * Matched against TYPB in bind to pick the price entry.
         */
        private val priceSpec = itemView.context.getString(R.string.car_model_list_item_price_key)

        init {
            // The position is read at click time; a holder with no adapter position sends a null
            // number but still sends the full list.
            binding.button.setOnClickListener {
                onClicked(
                    currentList.getOrNull(bindingAdapterPosition)?.no,
                    currentList
                )
            }
        }

        /**
         * Styles only the last character, and setPrice always passes one-character strings, so
         * that whole character is styled; the input must not be empty.
         */
        private fun setNormalSpan(
            character: String
        ): SpannableString = SpannableString(character).apply {
            setSpan(
                ForegroundColorSpan(priceUnitColor),
                character.length - 1,
                character.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(priceUnitSize.toInt()),
                character.length - 1,
                character.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Digits and dots keep the default style, every other character gets the unit style
        private fun MaterialTextView.setPrice(
            originalPrice: String
        ) {
            text = SpannableStringBuilder().apply {
                // Example: "1,200 k" keeps "1", "2", "0", "0" plain, while ",", " " and "k" each
                // get their own colour and size spans.
                originalPrice.toList().forEach {
                    when {
                        it.toString().isDigitsOnly()
                                || it.toString() == "." -> append(it.toString())
                        else -> append(setNormalSpan(character = it.toString()))
                    }
                }
            }
        }

        fun bind(data: CarModelInfoEntity.ModelEntity) {
            data.run {
                binding.name.text = this.name
                // Missing info, no matching entry or a null MEM all give an empty price text.
                binding.tvPrice.setPrice(
                    originalPrice = this.info?.find { it?.TYPB == priceSpec }?.MEM ?: ""
                )
            }
        }
    }
}
