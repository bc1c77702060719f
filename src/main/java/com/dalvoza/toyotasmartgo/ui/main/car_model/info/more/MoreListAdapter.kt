/*
 * Shows a list of FindOutMoreEntity rows, each with a title, an icon and a divider, and reports
 * which row was tapped. onCreateViewHolder inflates the row layout and checks its child views
 * before wrapping them in MoreItemBinding. onBindViewHolder passes the entity at that position to
 * ViewHolder.onBind. onBind sets the title, hides the divider on the last row, picks a MoreType by
 * matching LNKNM against localized titles, loads that type's icon with Glide and sets the click
 * handler. DiffCallback lets ListAdapter work out the changes when a new list is submitted.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.more

import util.StringBuilderHelper as ViewInflater

import app.ui.binding.MoreItemBinding

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.MoreType

/**
 * listener receives the matched MoreType, or null when the title matched none, together with the
 * tapped entity.
 */
class MoreListAdapter(
    val listener: (MoreType?, CarModelInfoEntity.FindOutMoreEntity) -> Unit
) : ListAdapter<CarModelInfoEntity.FindOutMoreEntity, MoreListAdapter.ViewHolder>(DiffCallback) {
    inner class ViewHolder(val binding: MoreItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        val context: Context = itemView.context

        fun onBind(entity: CarModelInfoEntity.FindOutMoreEntity) {
            binding.titleText.text = entity.LNKNM
            // Only the last row hides its divider: with 4 items, position 3 gets INVISIBLE, which
            // keeps its space, and positions 0 to 2 get VISIBLE. The check uses itemCount as it is
            // when this row is bound.
            binding.divider.visibility =
                if (bindingAdapterPosition == itemCount - 1) View.INVISIBLE else View.VISIBLE

            // LNKNM is compared with each type's title string from the current resources, in this
            // order, and the first equal text wins. LNKNM must match a title exactly; any other
            // text gives null.
            val moreType = when (entity.LNKNM) {
                context.getString(MoreType.TECH.titleResId) -> MoreType.TECH
                context.getString(MoreType.MENU.titleResId) -> MoreType.MENU
                context.getString(MoreType.SPEC.titleResId) -> MoreType.SPEC
                context.getString(MoreType.BRAND.titleResId) -> MoreType.BRAND
                context.getString(MoreType.CHARGE.titleResId) -> MoreType.CHARGE
                context.getString(MoreType.QUESTION.titleResId) -> MoreType.QUESTION
                context.getString(MoreType.TRIAL.titleResId) -> MoreType.TRIAL
                context.getString(MoreType.VIEW360.titleResId) -> MoreType.VIEW360
                context.getString(MoreType.MANUAL.titleResId) -> MoreType.MANUAL
                context.getString(MoreType.MANUAL_HV.titleResId) -> MoreType.MANUAL
                context.getString(MoreType.NEWBiE.titleResId) -> MoreType.NEWBiE
                else -> null
            }

            // When no type matched, the model passed to Glide is null, so no icon resource is
            // given to the image view.
            Glide.with(context)
                .load(moreType?.iconResId)
                .into(binding.icon)

            // The listener is set again on every bind, so a tap reports the entity and type of the
            // row's latest bind.
            binding.rootView.setOnClickListener { _ ->
                listener.invoke(moreType, entity)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates the item layout and looks up its required child views.
        val view = ViewInflater.inflate(parent, 2131492958, parent, false)
        // missingId is set to each ID just before that ID is looked up, so the exception below
        // names the first required child that is absent.
        var missingId = 2131296643
        if (ViewBindings.findChildViewById<View>(view, 2131296643) as ImageView? != null) {
            missingId = 2131296670
            val icon = ViewBindings.findChildViewById<View>(view, 2131296670) as ImageView?
            if (icon != null) {
                missingId = 2131297384
                val titleText = ViewBindings.findChildViewById<View>(view, 2131297384) as MaterialTextView?
                if (titleText != null) {
                    missingId = 2131297402
                    val divider = ViewBindings.findChildViewById<View>(view, 2131297402)
                    if (divider != null) {
                        val layout = view as ConstraintLayout
                        return ViewHolder(MoreItemBinding(layout, icon, titleText, divider))
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind(
        currentList[position]
    )

    /**
     * ListAdapter calls these on submitList: items with equal hashCode count as the same entry,
     * and equals then decides whether that row must be bound again.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<CarModelInfoEntity.FindOutMoreEntity>() {
        override fun areItemsTheSame(
            oldItem: CarModelInfoEntity.FindOutMoreEntity,
            newItem: CarModelInfoEntity.FindOutMoreEntity
        ): Boolean =
            oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(
            oldItem: CarModelInfoEntity.FindOutMoreEntity,
            newItem: CarModelInfoEntity.FindOutMoreEntity
        ): Boolean =
            oldItem == newItem
    }
}
