/*
 * Renders appointment history entities as RecyclerView rows, with DiffUtil matching rows by id and
 * then comparing them by equality. onCreateViewHolder inflates a row and builds its binding,
 * throwing if a required child is missing; onBind fills the texts, status icon and instant tag
 * from currentList at the holder's position. Row clicks go to the caller's onClicked with the
 * entity at the clicked position, or null when that position is no longer in the list.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history

import android.content.Context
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
import com.google.android.material.imageview.ShapeableImageView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.appointment_history.AppointmentHistoryEntity
import com.dalvoza.toyotasmartgo.domain.entity.appointment_history.AppointmentStatus
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceType
import databinding.AppointmentHistoryItemBinding

/**
 * onClicked gets null when the holder's position no longer maps to an item, such as NO_POSITION
 * (-1) during a removal, because getOrNull(-1) returns null.
 */
class AppointmentHistoryListAdapter(
    val onClicked: (appointment: AppointmentHistoryEntity?) -> Unit
) : ListAdapter<AppointmentHistoryEntity, AppointmentHistoryListAdapter.ViewHolder>(DiffCallback) {

    // region List Adapter

    companion object DiffCallback : DiffUtil.ItemCallback<AppointmentHistoryEntity>() {
        /**
         * Identity is the id alone, so an entry whose id stays the same is treated as the same row
         * and is rebound in place instead of removed and inserted.
         */
        override fun areItemsTheSame(
            oldItem: AppointmentHistoryEntity,
            newItem: AppointmentHistoryEntity
        ) = oldItem.id == newItem.id

        /**
         * Relies on the entity's equals; when it reports a difference the row is rebound.
         */
        override fun areContentsTheSame(
            oldItem: AppointmentHistoryEntity,
            newItem: AppointmentHistoryEntity
        ) = oldItem == newItem
    }

    /**
     * The position argument is not used; onBind reads bindingAdapterPosition itself.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind()

    // Inflates the item layout and binds the required child views, failing on any missing one
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_appointment_history, parent, false)
        // As in the activity binding, id follows the current lookup so the exception names the
        // first missing view.
        var id = R.id.iv_appointment_status
        val statusImage = ViewBindings.findChildViewById<View>(view, R.id.iv_appointment_status) as ImageView?
        if (statusImage != null) {
            id = R.id.iv_appointment_type_tag
            val appointmentTypeTag = ViewBindings.findChildViewById<View>(view, R.id.iv_appointment_type_tag) as ShapeableImageView?
            if (appointmentTypeTag != null) {
                id = R.id.tv_service_type
                val serviceTypeView = ViewBindings.findChildViewById<View>(view, R.id.tv_service_type) as TextView?
                if (serviceTypeView != null) {
                    id = R.id.tv_car_name
                    val carNameView = ViewBindings.findChildViewById<View>(view, R.id.tv_car_name) as TextView?
                    if (carNameView != null) {
                        id = R.id.tv_created_time
                        val createdTimeView = ViewBindings.findChildViewById<View>(view, R.id.tv_created_time) as TextView?
                        if (createdTimeView != null) {
                            id = R.id.view_divider
                            // The divider is only checked for presence and is not kept in the
                            // binding.
                            if ((ViewBindings.findChildViewById<View>(view, R.id.view_divider) as View?) != null) {
                                val rootLayout = view as ConstraintLayout
                                val binding = AppointmentHistoryItemBinding(
                                    rootLayout,
                                    statusImage,
                                    appointmentTypeTag,
                                    serviceTypeView,
                                    carNameView,
                                    createdTimeView
                                )
                                return ViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    // end region

    // region View Holder

    inner class ViewHolder(val binding: AppointmentHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        /**
         * Taken once from itemView and used for string lookups in onBind.
         */
        val context: Context = itemView.context

        init {
            // Set once per holder rather than on each bind, so the item is looked up by position
            // at click time instead of being captured.
            binding.rootView.setOnClickListener {
                onClicked(currentList.getOrNull(bindingAdapterPosition))
            }
        }

        fun onBind() {
            // Indexes directly, unlike the click handler, so it depends on the position being
            // valid while binding.
            val item = currentList[bindingAdapterPosition]

            binding.createdTimeView.text = item.createdTime
            binding.carNameView.text = item.carName
            // Any other type, including null, shows an empty label.
            binding.serviceTypeView.text = when (item.serviceType) {
                ServiceType.VISIT -> context.getString(R.string.label_dealer_visit)
                ServiceType.TEST_DRIVE -> context.getString(R.string.label_ask_car_test_drive)
                ServiceType.ON_SITE_TEST_DRIVE -> context.getString(R.string.label_on_site_test_drive)
                else -> ""
            }
            // Statuses other than completed and canceled map to resource 0, which leaves the icon
            // empty, so a recycled row does not keep an earlier icon.
            binding.statusImage.setImageResource(
                when (item.status) {
                    AppointmentStatus.COMPLETED -> R.drawable.ic_appointment_completed
                    AppointmentStatus.CANCELED -> R.drawable.ic_appointment_canceled
                    else -> 0
                }
            )

            // Comparing to true treats a null isInstant as not instant. Both branches set
            // visibility so a recycled holder that showed an instant tag is reset.
            val isInstant = item.isInstant == true
            binding.appointmentTypeTag.apply {
                if (isInstant) {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_appointment_is_instant)
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    // endregion
}
