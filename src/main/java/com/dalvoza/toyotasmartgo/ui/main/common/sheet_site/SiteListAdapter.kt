/*
 * Adapter for a RecyclerView of SiteVo rows with a single radio-style selection, tracked by site
 * name in currentSiteName rather than by position. Tapping a row passes that row's item to the
 * SiteListener. SiteSheetDialogFragment, as the listener, sends that item back to every row as a
 * change payload. The payload bind goes to updateSelectSite, which stores the new name and
 * repaints only the check mark and background, while a bind without a payload redraws all fields.
 * getCurrentSite finds the item whose name matches the stored selection.
 */
package com.dalvoza.toyotasmartgo.ui.main.common.sheet_site

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.SiteVo
import app.ui.binding.SiteListItemBinding

class SiteListAdapter(
    var currentSiteName: String?,
    val listener: SiteListener?
) : ListAdapter<SiteVo, SiteListAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(
        val binding: SiteListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition can be NO_POSITION (-1) while the layout changes;
                // getOrNull then yields null and the listener receives null.
                val item = currentList.getOrNull(bindingAdapterPosition)
                listener?.onSiteSelected(item)
            }
        }

        fun onBind() {
            val item = currentList[bindingAdapterPosition]
            val isSelected = item.name == currentSiteName
            binding.radioButton.isChecked = false

            binding.itemLayout.background = if(isSelected) {
                ContextCompat.getDrawable(binding.itemLayout.context, R.drawable.bg_selected)
            } else {
                null
            }
            binding.radioButton.isChecked = isSelected
            binding.nameText.text = item.name
            binding.addressText.text = item.address
            // A null distance would read "null KM", but the next line hides the location group in
            // that case.
            binding.distanceText.text = "${item.distance} KM"
            binding.groupLocation.visibility = if(item.distance == null) View.GONE else View.VISIBLE
        }

        fun updateSelectSite(item: SiteVo?) {
            // Every row receives the same payload, so each one writes the same name into the
            // shared field before comparing it with its own item.
            currentSiteName = item?.name
            val isSelected = currentList[bindingAdapterPosition].name == currentSiteName
            binding.radioButton.isChecked = isSelected
            binding.itemLayout.background = if(isSelected) {
                ContextCompat.getDrawable(context, R.drawable.bg_selected)
            } else {
                null
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The base call runs the two-argument onBindViewHolder and therefore onBind. The branch
        // below then either runs onBind again or applies the payload selection.
        super.onBindViewHolder(holder, position, payloads)
        if(payloads.isEmpty()) {
            holder.onBind()
        } else {
            // Only the first payload is read. A payload that is not a SiteVo becomes null, which
            // sets the stored name to null.
            val data = payloads[0]
            holder.updateSelectSite(data as? SiteVo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(2131492992, parent, false)
        // Id of the first required child view that the inflated layout lacks
        val missingId = run {
            val groupLocation = ViewBindings.findChildViewById<View>(view, 2131296608) as Group? ?: return@run 2131296608
            // This lookup only has to succeed; its view is not passed into the binding.
            ViewBindings.findChildViewById<View>(view, 2131296674) as ImageView? ?: return@run 2131296674
            val radioButton = ViewBindings.findChildViewById<View>(view, 2131296944) as RadioButton? ?: return@run 2131296944
            val addressText = ViewBindings.findChildViewById<View>(view, 2131297196) as TextView? ?: return@run 2131297196
            val distanceText = ViewBindings.findChildViewById<View>(view, 2131297242) as TextView? ?: return@run 2131297242
            val nameText = ViewBindings.findChildViewById<View>(view, 2131297297) as TextView? ?: return@run 2131297297
            val itemLayout = ViewBindings.findChildViewById<View>(view, 2131297446) as ConstraintLayout? ?: return@run 2131297446
            val binding = SiteListItemBinding(
                view as LinearLayout,
                groupLocation,
                radioButton,
                addressText,
                distanceText,
                nameText,
                itemLayout
            )
            // run is inline, so this return leaves onCreateViewHolder directly. Execution
            // continues past run only when a lookup failed.
            return ViewHolder(binding)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Returns null when there is no selection or no row matches the stored name.
     */
    fun getCurrentSite() = currentList.firstOrNull {
        it.name == currentSiteName
    }

    companion object DiffCallback : DiffUtil.ItemCallback<SiteVo>() {

        override fun areItemsTheSame(oldItem: SiteVo, newItem: SiteVo): Boolean {
            // Two items count as the same row when their hash codes match; areContentsTheSame then
            // decides whether that row is rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: SiteVo, newItem: SiteVo): Boolean {
            return oldItem == newItem
        }
    }

    interface SiteListener {
        fun onSiteSelected(vo: SiteVo?)
    }
}
