/*
 * Renders each model as a card showing its name, its price and a nested list of main specs. The
 * price text comes from the model's info entries. setPrice rebuilds it one character at a time,
 * sending non-numeric characters through setNormalSpan for the unit color and smallText size. Each
 * holder reads its colour, size and price label once, when it is created. Each holder also owns
 * its own SpecDetailMainSpecAdapter, which is refilled with mainSpec on every bind.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import app.ui.binding.SpecDetailInfoItemBinding

class SpecDetailInfoAdapter : ListAdapter<ModelVo, SpecDetailInfoAdapter.ViewHolder>(DiffCallback) {
    companion object DiffCallback : DiffUtil.ItemCallback<ModelVo>() {
        override fun areItemsTheSame(oldItem: ModelVo, newItem: ModelVo): Boolean {
            // Models are matched by hash code, so a model with an equal hash is treated as the
            // same row and then compared with equals.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: ModelVo, newItem: ModelVo): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: SpecDetailInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolved once per holder rather than on each bind; the colour and size feed the spans
         * built in setNormalSpan.
         */
        private val priceUnitColor = ContextCompat.getColor(itemView.context, R.color.black_211D1E)
        private val priceUnitSize = itemView.context.resources.getDimension(R.dimen.smallText)
        private val specDetailMainSpecAdapter = SpecDetailMainSpecAdapter()
        /**
         * The label used to pick the price entry out of item.info by comparing it with TYPB.
         */
        private val priceSpec = itemView.context.getString(R.string.model_price)

        init {
            binding.recyclerView.adapter = specDetailMainSpecAdapter
        }

        fun onBind(item: ModelVo) {
            binding.run {
                tvName.text = item.name
                // Takes MEM of the first info entry whose TYPB equals the price label. If no entry
                // matches, or info is null, the price shows as empty text.
                tvPrice.setPrice(item.info?.firstOrNull { it?.TYPB == priceSpec }?.MEM.orEmpty())
                specDetailMainSpecAdapter.submitList(item.mainSpec)
            }
        }

        private fun setNormalSpan(text: String): SpannableString {
            val spannable = SpannableString(text)
            // Only the last character is styled. setPrice always passes a one-character string, so
            // text.length - 1 is 0 and the whole character gets both spans.
            spannable.setSpan(ForegroundColorSpan(priceUnitColor), text.length - 1, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(priceUnitSize.toInt()), text.length - 1, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannable
        }

        // Digits and the decimal point keep the default style; every other character is styled as a unit.
        private fun MaterialTextView.setPrice(price: String) {
            val builder = SpannableStringBuilder()
            // Example: for "$12,500.50", the digits and "." are appended plain, while "$" and ","
            // each get the unit color and smallText size.
            price.map { it.toString() }.forEach { character ->
                if (!TextUtils.isDigitsOnly(character) && character != ".") {
                    builder.append(setNormalSpan(character))
                } else {
                    builder.append(character)
                }
            }
            text = builder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SpecDetailInfoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(currentList[position])

    }
}
