/*
 * Shows sales contacts one row each and reports the tapped one to listener. Lists submitted to the
 * ListAdapter are diffed by DiffCallback. onCreateViewHolder builds each row's binding, and
 * onBindViewHolder passes the entity at that position to ViewHolder.onBind, which fills the name,
 * description, image and divider. Clicks read the entity from currentList at tap time.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.contact

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContactItemBinding
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.ui.util.custom_view.CenterImageSpan

class ContactListAdapter(
    val listener: (CarModelInfoEntity.CloudSalesEntity?) -> Unit
) : ListAdapter<CarModelInfoEntity.CloudSalesEntity, ContactListAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(val binding: ContactItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        init {
            binding.rootView.setOnClickListener { view -> onItemClick(this@ContactListAdapter, this, view) }
        }

        private fun onItemClick(adapter: ContactListAdapter, holder: ViewHolder, view: View) {
            // bindingAdapterPosition is -1 while the holder has no position, and getOrNull turns
            // that, or an index past the end, into null instead of throwing.
            adapter.listener(adapter.currentList.getOrNull(holder.bindingAdapterPosition))
        }

        /**
         * Joins BRNHNM, then one space carrying a CenterImageSpan of ic_point, then TITLE; for
         * "ab" and "cd" this gives "ab cd" with the span on index 2.
         */
        private fun MaterialTextView.setDescription(entity: CarModelInfoEntity.CloudSalesEntity) {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(entity.BRNHNM)

            spannableStringBuilder.append(SpannableString(" ").apply {
                // The span runs from 0 to length 1, so it covers just the space, and appending it
                // to the builder shifts the span to where the space lands.
                setSpan(CenterImageSpan(context, R.drawable.ic_point), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            })

            spannableStringBuilder.append(entity.TITLE)

            text = spannableStringBuilder
        }

        fun onBind(entity: CarModelInfoEntity.CloudSalesEntity) {
            binding.nameText.text = entity.NAM
            binding.descriptionText.setDescription(entity)
            Glide.with(binding.imageView.context).load(entity.IMG_LNK).into(binding.imageView)
            // The last item keeps its space but shows no divider.
            binding.divider.visibility = if (bindingAdapterPosition == itemCount - 1) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(2131492953, parent, false)
        // missingId is moved to each ID just before its lookup, so a failed lookup names that
        // view; if the first three exist but 2131297239 does not, the message names 2131297239.
        var missingId = 2131296367
        // The Barrier and ImageView checked here must exist but are not kept in
        // ContactItemBinding.
        if (ViewBindings.findChildViewById<View>(view, 2131296367) as Barrier? != null) {
            missingId = 2131296643
            if (ViewBindings.findChildViewById<View>(view, 2131296643) as ImageView? != null) {
                missingId = 2131297022
                val imageView = ViewBindings.findChildViewById<View>(view, 2131297022) as ShapeableImageView?
                if (imageView != null) {
                    missingId = 2131297239
                    val descriptionText = ViewBindings.findChildViewById<View>(view, 2131297239) as MaterialTextView?
                    if (descriptionText != null) {
                        missingId = 2131297297
                        val nameText = ViewBindings.findChildViewById<View>(view, 2131297297) as MaterialTextView?
                        if (nameText != null) {
                            missingId = 2131297402
                            val divider = ViewBindings.findChildViewById<View>(view, 2131297402) as View?
                            if (divider != null) {
                                return ViewHolder(
                                    ContactItemBinding(view as ConstraintLayout, imageView, descriptionText, nameText, divider)
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object DiffCallback : DiffUtil.ItemCallback<CarModelInfoEntity.CloudSalesEntity>() {

        override fun areItemsTheSame(
            oldItem: CarModelInfoEntity.CloudSalesEntity,
            newItem: CarModelInfoEntity.CloudSalesEntity
        ): Boolean {
            // Items match when their hash codes are equal; areContentsTheSame then uses equals to
            // decide whether a matched row is rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: CarModelInfoEntity.CloudSalesEntity,
            newItem: CarModelInfoEntity.CloudSalesEntity
        ): Boolean {
            return oldItem == newItem
        }
    }
}
