/*
 * Shows a list of interior decoration options, each row with an image, a name and a radio button,
 * and keeps one of them marked as selected. A row click reports the option's name to the listener,
 * stores it in selectedInnerDecorationName, and rebinds every row. Each row then redraws its radio
 * state and background by comparing its own name with the stored one. Because selection is kept by
 * name, any rows that share a name all show as selected. Rows are built by looking up three child
 * views in the inflated layout, and creation fails with a NullPointerException naming the first
 * view that is missing.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import com.dalvoza.toyotasmartgo.R
import app.ui.binding.InnerDecorationItemBinding
import util.StringBuilderHelper as ViewInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SelectInnerDecorationListener

class InnerDecorationAdapter(
    private val listener: SelectInnerDecorationListener?
) : ListAdapter<ModelVo.OrderInnerDecorationVo, InnerDecorationAdapter.ViewHolder>(DiffCallback) {

    /**
     * Null means nothing is selected. Setting it from outside only shows on rows that are bound
     * afterwards.
     */
    var selectedInnerDecorationName: String? = null

    inner class ViewHolder(val binding: InnerDecorationItemBinding): RecyclerView.ViewHolder(binding.root) {

        init {
            // The click handler is set once for each holder, and it reads the position at click
            // time because the holder is reused for different items.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // The position is NO_POSITION while the row is being removed or a layout is
                // pending, so the click is dropped.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val model = currentList[position]
                // The listener is called before the stored name changes, so if it reads
                // selectedInnerDecorationName it still sees the previous choice.
                listener?.onInnerDecorationSelected(model.name)
                selectedInnerDecorationName = model.name
                // Every row is rebound, not just the old and new selection, because the adapter
                // does not keep the position of the previous choice.
                notifyItemRangeChanged(0, currentList.size)
            }
        }

        fun onBind() = binding.run {
            // Reads the item through bindingAdapterPosition instead of taking a position argument,
            // so onBind must only run while the holder is bound.
            val model = currentList[bindingAdapterPosition]
            tvInnerDecorationName.text = model.name
            Glide.with(ivInnerDecoration)
                .load(model.imageUrl)
                .into(ivInnerDecoration)
            updateSelectedModel(selectedInnerDecorationName)
        }

        private fun updateSelectedModel(modelName: String?) {
            val currentInnerDecorationName = currentList[bindingAdapterPosition]
            val isSelected = currentInnerDecorationName.name == modelName
            val rootBackground = if(isSelected) {
                R.drawable.bg_promote_radio_select
            } else {
                R.drawable.bg_promote_radio_normal
            }
            val rbSelectInnerDecoration = binding.rbSelectInnerDecoration
            rbSelectInnerDecoration.isChecked = isSelected
            binding.root.setBackgroundResource(rootBackground)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates the row layout into parent without attaching it, since RecyclerView attaches
        // rows itself.
        val view = ViewInflater.inflate(parent, 2131492982, parent, false)
        // Look up each child view by id and report the first one that is missing
        var missingId = 2131296673
        val ivInnerDecoration = ViewBindings.findChildViewById<View>(view, 2131296673) as ImageView?
        if (ivInnerDecoration != null) {
            missingId = 2131296928
            val rbSelectInnerDecoration = ViewBindings.findChildViewById<View>(view, 2131296928) as RadioButton?
            if (rbSelectInnerDecoration != null) {
                missingId = 2131297384
                val tvInnerDecorationName = ViewBindings.findChildViewById<View>(view, 2131297384) as MaterialTextView?
                if (tvInnerDecorationName != null) {
                    val binding = InnerDecorationItemBinding(
                        view as LinearLayout,
                        ivInnerDecoration,
                        rbSelectInnerDecoration,
                        tvInnerDecorationName
                    )
                    return ViewHolder(binding)
                }
            }
        }
        // Only reached when one of the three lookups returns null, and missingId then holds that
        // lookup's id. For example, if the image is found but the radio button is not, the message
        // names the radio button's id.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * A full bind. Selection clicks also arrive here, because notifyItemRangeChanged is called
     * without a payload.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind()

    companion object DiffCallback : DiffUtil.ItemCallback<ModelVo.OrderInnerDecorationVo>() {
        // Two items count as the same entry when their hash codes match, and they need no redraw
        // when equals holds.
        override fun areItemsTheSame(oldItem: ModelVo.OrderInnerDecorationVo, newItem: ModelVo.OrderInnerDecorationVo): Boolean = oldItem.hashCode() == newItem.hashCode()
        override fun areContentsTheSame(oldItem: ModelVo.OrderInnerDecorationVo, newItem: ModelVo.OrderInnerDecorationVo): Boolean = oldItem == newItem
    }
}
