/*
 * Shows a list of car models, each with a name, a price, a spec button and a radio button. The
 * price comes from the first info entry whose TYPB equals the modelSpec string. When that entry
 * has a time-limited price, the row shows the plain MEM number next to the formatted time-limited
 * price; otherwise it shows only MEM. A row click turns these prices into whole amounts and sends
 * them to the listener with the model name. The spec button sends the model's no together with the
 * whole list. The selected name is only written through currentModelName, and a String payload
 * redraws only the selection state.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import com.dalvoza.toyotasmartgo.R
import app.ui.binding.ModelPlanItemBinding
import util.StringBuilderHelper as ViewInflater
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SelectModelListener
import com.dalvoza.toyotasmartgo.ui.util.addTaiwaneseTenThousandDollar
import kotlin.math.round

class ModelPlanPagerAdapter(
    val listener: SelectModelListener?
) : ListAdapter<ModelVo, ModelPlanPagerAdapter.ViewHolder>(DiffCallback) {

    /**
     * This is compared with each row's name when the selection is drawn. A row click does not
     * change it, so the selection moves only when currentModelName is called.
     */
    private var modelName: String? = null

    /**
     * Stores the name without notifying the adapter, so rows show it only when they are next bound
     * or sent a payload.
     */
    fun currentModelName(modelName: String?) {
        this.modelName = modelName
    }

    inner class ViewHolder(val binding: ModelPlanItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The unit color and size are resolved once for each holder; setNormalSpan applies them to
         * the non-numeric characters of a price.
         */
        private val priceUnitColor = ContextCompat.getColor(itemView.context, R.color.firebrick2)
        private val priceUnitSize = itemView.context.resources.getDimension(R.dimen.textsize_43)
        /**
         * This label picks the price entry. An info entry is used only when its TYPB equals this
         * string.
         */
        private val priceSpec = itemView.context.getString(R.string.modelSpec)

        init {
            binding.btnModelSpec.let {
                it.setOnClickListener {
                    // getOrNull returns null for NO_POSITION, so in that case the listener gets a
                    // null number but still gets the full list.
                    listener?.onSpecClicked(currentList.getOrNull(bindingAdapterPosition)?.no, currentList)
                }
            }
            binding.root.let {
                it.setOnClickListener {
                    val model = currentList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener

                    // This is null when info is null or no entry matches, and then both prices
                    // sent to the listener are null.
                    val priceSpec = model.info?.filter {
                        it?.TYPB == priceSpec
                    }?.firstOrNull()

                    val price = priceSpec?.MEM?.let {
                        it.replace("萬", "").toDoubleOrNull()
                    }
                    // Example: "89.9萬" becomes 89.9, and 89.9 × 10,000 then rounds to 899000. The
                    // rounding comes before toInt, which truncates, so a product just below a
                    // whole number does not lose one.
                    val timeLimitedPrice = priceSpec?.timeLimitedPrice?.let {
                        it.replace("萬", "").toDoubleOrNull()
                    }
                    // Prices are listed in units of ten thousand
                    listener?.onModelSelected(
                        model.name,
                        price?.times(10_000)?.let { round(it) }?.toInt(),
                        timeLimitedPrice?.times(10_000)?.let { round(it) }?.toInt()
                    )
                }
            }
        }

        fun onBind() = binding.run {
            val model = currentList[bindingAdapterPosition]
            tvModelName.text = model.name

            val priceSpec = model.info?.filter {
                it?.TYPB == priceSpec
            }?.firstOrNull()

            // This is null when there is no entry or no time-limited price, so only an explicit
            // true switches the row to the special-price layout.
            val isTimeLimited = priceSpec?.timeLimitedPrice?.isNotEmpty()
            if(isTimeLimited == true) {
                llSpecialPrice.visibility = View.VISIBLE
                tvPrice.visibility = View.GONE
                // tvAmount2 gets the bare number without styling, for example "89.9" from "89.9萬".
                val price = priceSpec?.MEM?.replace("萬", "") ?: ""
                tvAmount2.text = price
                tvSpecialPrice.setPrice(priceSpec?.timeLimitedPrice?.addTaiwaneseTenThousandDollar() ?: "")
            } else {
                llSpecialPrice.visibility = View.GONE
                tvPrice.visibility = View.VISIBLE
                // An empty string is used when there is no entry, which clears the text.
                tvPrice.setPrice(priceSpec?.MEM ?: "")
            }

            // Runs after the price views are set, so every full bind also refreshes the selection.
            updateSelectedModel(modelName)
        }

        /**
         * Walks the price one character at a time. Digits and "." are appended plain, and every
         * other character, such as 萬, gets the unit color and size.
         */
        private fun MaterialTextView.setPrice(price: String) {
            val spannable = SpannableStringBuilder()
            price.map { it.toString() }.forEach {
                if(TextUtils.isDigitsOnly(it) || it == ".") {
                    spannable.append(it)
                } else {
                    spannable.append(setNormalSpan(it))
                }
            }
            text = spannable
        }

        private fun setNormalSpan(price: String): SpannableString {
            val spannable = SpannableString(price)
            // setPrice passes single characters, so the span from length−1 to length covers the
            // whole piece.
            spannable.setSpan(ForegroundColorSpan(priceUnitColor), price.length - 1, price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(priceUnitSize.toInt()), price.length - 1, price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannable
        }

        /**
         * This is public so the payload bind can redraw the selection without refilling the text.
         */
        fun updateSelectedModel(modelName: String?) {
            val currentModelVo = currentList[bindingAdapterPosition]
            val isSelected = currentModelVo.name == modelName
            val rootBackground = if(isSelected) {
                R.drawable.bg_promote_radio_select
            } else {
                R.drawable.bg_promote_radio_normal
            }
            binding.progress.isChecked = isSelected
            binding.root.setBackgroundResource(rootBackground)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates the row layout into parent without attaching it.
        val view = ViewInflater.inflate(parent, 2131492983, parent, false)
        // Look up each child view by id and report the first one that is missing
        var missingId = 2131296400
        val btnModelSpec = ViewBindings.findChildViewById<View>(view, 2131296400) as MaterialButton?
        if (btnModelSpec != null) {
            missingId = 2131296783
            // This layout only has to be present; it is not passed into the binding.
            if ((ViewBindings.findChildViewById<View>(view, 2131296783) as LinearLayout?) != null) {
                missingId = 2131296798
                val llSpecialPrice = ViewBindings.findChildViewById<View>(view, 2131296798) as LinearLayout?
                if (llSpecialPrice != null) {
                    missingId = 2131296928
                    val progress = ViewBindings.findChildViewById<View>(view, 2131296928) as RadioButton?
                    if (progress != null) {
                        missingId = 2131297331
                        val tvPrice = ViewBindings.findChildViewById<View>(view, 2131297331) as MaterialTextView?
                        if (tvPrice != null) {
                            missingId = 2131297334
                            val tvAmount2 = ViewBindings.findChildViewById<View>(view, 2131297334) as MaterialTextView?
                            if (tvAmount2 != null) {
                                missingId = 2131297371
                                val tvSpecialPrice = ViewBindings.findChildViewById<View>(view, 2131297371) as MaterialTextView?
                                if (tvSpecialPrice != null) {
                                    missingId = 2131297384
                                    val tvModelName = ViewBindings.findChildViewById<View>(view, 2131297384) as MaterialTextView?
                                    if (tvModelName != null) {
                                        val binding = ModelPlanItemBinding(
                                            view as LinearLayout,
                                            btnModelSpec,
                                            llSpecialPrice,
                                            progress,
                                            tvPrice,
                                            tvAmount2,
                                            tvSpecialPrice,
                                            tvModelName
                                        )
                                        return ViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first lookup that returned null.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind()

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read. With no payload the row is fully rebound. A String
        // payload is taken as the selected name, and any other payload is compared as null.
        payloads.firstOrNull().also {
            if(it == null) holder.onBind()
            else holder.updateSelectedModel(it as? String)
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<ModelVo>() {
        /**
         * Items count as the same entry when their hash codes match; contents are compared with
         * equals.
         */
        override fun areItemsTheSame(oldItem: ModelVo, newItem: ModelVo): Boolean = oldItem.hashCode() == newItem.hashCode()
        override fun areContentsTheSame(oldItem: ModelVo, newItem: ModelVo): Boolean = oldItem == newItem
    }
}
