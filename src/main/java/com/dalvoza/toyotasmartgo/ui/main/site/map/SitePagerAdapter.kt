/*
 * Shows a list of sites as cards, where a tap passes the site to clickEvent and each card shows
 * that day's service hours. onCreateViewHolder checks that the inflated layout has every required
 * view before it builds the binding. DiffCallback lets ListAdapter work out list changes.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.map

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ItemSiteBinding
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.SiteEntity
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteEntityToVoKt

class SitePagerAdapter(
  val dayOfWeek: Int,
  val clickEvent: (data: SiteEntity?) -> Unit
) :
  ListAdapter<SiteEntity, SitePagerAdapter.ViewHolder>(DiffCallback) {

  inner class ViewHolder(val binding: ItemSiteBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val context: Context = binding.root.context

    init {
      binding.root.setOnClickListener {
        // getOrNull passes null if the holder no longer has a valid adapter position.
        clickEvent(currentList.getOrNull(bindingAdapterPosition))
      }
    }

    fun onBind() {
      val data = currentList[bindingAdapterPosition]
      Glide.with(context).load(data.thumbnail).into(binding.thumbnail)
      binding.fullName.text = data.fullName
      binding.address.text = data.address
      binding.phone.text = data.phone
      // For example, dayOfWeek 3 reads index 2; if "Wed 09:00-18:00" were stored there, the card
      // shows "09:00-18:00", and a value with no space is shown whole.
      binding.serviceTime.text = data.serviceTime?.let(SiteEntityToVoKt::toVo)?.getOrNull(dayOfWeek - 1)?.time?.substringAfter(" ")
    }
  }

  companion object DiffCallback : DiffUtil.ItemCallback<SiteEntity>() {
    /**
     * Two items count as the same item when their hash codes match, so a change that alters the
     * hash is treated as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: SiteEntity, newItem: SiteEntity): Boolean =
      oldItem.hashCode() == newItem.hashCode()

    override fun areContentsTheSame(oldItem: SiteEntity, newItem: SiteEntity): Boolean =
      oldItem == newItem
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(2131492994, parent, false)
    // Look up the item's required views; the first one missing is reported by its id
    val missingId = run {
      // Some views are looked up only to confirm they exist; the binding does not keep them.
      ViewBindings.findChildViewById<ImageView>(view, 2131296683) ?: return@run 2131296683
      val thumbnail = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131296700) ?: return@run 2131296700
      val serviceTime = ViewBindings.findChildViewById<TextView>(view, 2131297301) ?: return@run 2131297301
      val phone = ViewBindings.findChildViewById<TextView>(view, 2131297329) ?: return@run 2131297329
      val address = ViewBindings.findChildViewById<TextView>(view, 2131297361) ?: return@run 2131297361
      val fullName = ViewBindings.findChildViewById<TextView>(view, 2131297364) ?: return@run 2131297364
      ViewBindings.findChildViewById<LinearLayout>(view, 2131297448) ?: return@run 2131297448
      ViewBindings.findChildViewById<LinearLayout>(view, 2131297449) ?: return@run 2131297449
      // This return leaves onCreateViewHolder itself, so the run block yields a value only when a
      // view is missing.
      return ViewHolder(ItemSiteBinding(view as MaterialCardView, thumbnail, serviceTime, phone, address, fullName))
    }
    // Reached only when a view is missing, and it reports the resource name of the first missing
    // id.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.onBind()
  }
}
