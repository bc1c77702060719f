/*
 * Renders order history entries as clickable RecyclerView rows and computes list changes with a
 * DiffUtil callback keyed on orderId. onCreateViewHolder builds each row's binding by hand from
 * the inflated layout. Each ViewHolder reads its entity from currentList at its own binding
 * position, both when it is bound and when it is clicked. Clicks go to the onClicked callback,
 * which receives null when the position is no longer valid. Binding joins the car name, a stroke
 * icon and the colour into one styled text, puts a label before the price and maps the order
 * status to an icon.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.order_history

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.R
import databinding.OrderHistoryItemBinding
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderHistoryEntity
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderStatus
import com.dalvoza.toyotasmartgo.ui.util.custom_view.CenterImageSpan
import com.dalvoza.toyotasmartgo.ui.util.priceSpan

class OrderHistoryListAdapter(val onClicked: (OrderHistoryEntity?) -> Unit) :
    ListAdapter<OrderHistoryEntity, OrderHistoryListAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(val binding: OrderHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Cached once per holder for the resource and span lookups made during binding.
         */
        private val context = binding.root.context

        /**
         * The listener is registered once per holder rather than on every bind, so the item is
         * looked up at tap time. After a row is removed, bindingAdapterPosition is NO_POSITION
         * (-1), and getOrNull then yields null instead of throwing.
         */
        init {
            binding.root.setOnClickListener {
                onClicked(currentList.getOrNull(bindingAdapterPosition))
            }
        }

        fun onBind() {
            // Reads the holder's own position rather than the position passed to onBindViewHolder;
            // during a normal bind the two match.
            val item = currentList[bindingAdapterPosition]
            binding.apply {
                createdTime.text = item.createdTime

                orderId.text = item.orderId

                // The result is the name, two spaces, a one-character span showing the ic_stroke
                // drawable, two more spaces, then the colour.
                val text = SpannableStringBuilder()
                    .append(item.carName)
                    .append("  ")
                    .append(SpannableString(" ").apply {
                        // The span covers the whole one-character string, so that space is drawn
                        // as the image instead of as a blank.
                        this.setSpan(
                            CenterImageSpan(
                                context,
                                R.drawable.ic_stroke
                            ), 0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    })
                    .append("  ")
                    .append(item.carColor)
                carInfo.text = text


                // The text is the order_now string followed by a space, then the payment formatted
                // by priceSpan.
                payment.text = SpannableStringBuilder()
                    .append(context.getString(R.string.order_now) + " ")
                    .append(item.payment.priceSpan(context))

                // Any status other than INIT, COMPLETED or FAILED maps to 0, which leaves the icon
                // empty instead of keeping an image from a recycled row.
                statusIcon.setImageResource(
                    when (item.status) {
                        OrderStatus.INIT -> R.drawable.ic_pending
                        OrderStatus.COMPLETED -> R.drawable.ic_success
                        OrderStatus.FAILED -> R.drawable.ic_failed
                        else -> 0
                    }
                )
            }
        }
    }

    /**
     * Rows count as the same order when their orderId values match, so a changed status on the
     * same order is treated as an update rather than a removal plus an insertion; contents are
     * compared with equals.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<OrderHistoryEntity>() {
        override fun areItemsTheSame(
            oldItem: OrderHistoryEntity,
            newItem: OrderHistoryEntity
        ): Boolean {
            return oldItem.orderId == newItem.orderId
        }

        override fun areContentsTheSame(
            oldItem: OrderHistoryEntity,
            newItem: OrderHistoryEntity
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Follows the same manual binding pattern as the activity: children are resolved in a fixed
     * order, and missingId holds the id of the child whose absence triggers the exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_history_item, parent, false)
        // id of the first required child that is missing, for the error message
        var missingId = 2131296681
        val statusIcon = ViewBindings.findChildViewById<ImageView>(view, 2131296681)
        if (statusIcon != null) {
            missingId = 2131297221
            val carInfo = ViewBindings.findChildViewById<TextView>(view, 2131297221)
            if (carInfo != null) {
                missingId = 2131297238
                val createdTime = ViewBindings.findChildViewById<TextView>(view, 2131297238)
                if (createdTime != null) {
                    missingId = 2131297304
                    val orderId = ViewBindings.findChildViewById<TextView>(view, 2131297304)
                    if (orderId != null) {
                        missingId = 2131297331
                        val payment = ViewBindings.findChildViewById<TextView>(view, 2131297331)
                        if (payment != null) {
                            missingId = 2131297423
                            // This last child only has to exist; it is not passed to
                            // OrderHistoryItemBinding.
                            if (ViewBindings.findChildViewById<View>(view, 2131297423) != null) {
                                val root = view as ConstraintLayout
                                return ViewHolder(
                                    OrderHistoryItemBinding(root, statusIcon, carInfo, createdTime, orderId, payment)
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position argument is not used because onBind reads bindingAdapterPosition itself.
        holder.onBind()
    }
}
