/*
 * Shows a list of ModelVo.SpecVo entries, one row each, with SPC and MEM in two text views and a
 * divider below the row. Lists go in through ListAdapter.submitList, and the companion
 * DiffCallback diffs each new list against the current one. onCreateViewHolder inflates the row
 * and builds SpecDetailMainSpecBinding by hand, looking up each required child. onBindViewHolder
 * passes currentList[position] to ViewHolder.onBind.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail

import util.StringBuilderHelper
import app.ui.binding.SpecDetailMainSpecBinding
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo

class SpecDetailMainSpecAdapter :
    ListAdapter<ModelVo.SpecVo, SpecDetailMainSpecAdapter.ViewHolder>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<ModelVo.SpecVo>() {
        /**
         * Two entries count as the same row when their hashCode values match, so an entry whose
         * hash changes is handled as a removal plus an insertion, not as an in-place update.
         */
        override fun areItemsTheSame(oldItem: ModelVo.SpecVo, newItem: ModelVo.SpecVo) =
            oldItem.hashCode() == newItem.hashCode()

        /**
         * DiffUtil calls this only for pairs that passed areItemsTheSame; a false result rebinds
         * that row in place.
         */
        override fun areContentsTheSame(oldItem: ModelVo.SpecVo, newItem: ModelVo.SpecVo) =
            oldItem == newItem
    }

    inner class ViewHolder(val binding: SpecDetailMainSpecBinding) : RecyclerView.ViewHolder(binding.rootView) {
        fun onBind(vo: ModelVo.SpecVo) {
            // The divider check compares against the adapter's current itemCount: with three items
            // only position 2 gets INVISIBLE, which still keeps the divider's space in the layout.
            binding.apply {
                spcTextView.text = vo.SPC
                memTextView.text = vo.MEM
                // No divider under the last item
                vDivider.visibility =
                    if (bindingAdapterPosition == itemCount - 1) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = StringBuilderHelper.inflate(parent, 2131492964, parent, false)
        // missingId always holds the ID being looked up, so the exception below names the first
        // required child that was not found.
        var missingId = 2131297231
        val memTextView = ViewBindings.findChildViewById<View>(view, 2131297231) as MaterialTextView?
        if (memTextView != null) {
            missingId = 2131297384
            val spcTextView = ViewBindings.findChildViewById<View>(view, 2131297384) as MaterialTextView?
            if (spcTextView != null) {
                missingId = 2131297402
                val vDivider = ViewBindings.findChildViewById<View>(view, 2131297402)
                if (vDivider != null) {
                    // The cast needs the layout root to be a ConstraintLayout; any other root type
                    // fails here with ClassCastException.
                    val rootView = view as ConstraintLayout
                    return ViewHolder(
                        binding = SpecDetailMainSpecBinding(rootView, memTextView, spcTextView, vDivider)
                    )
                }
            }
        }
        // Reached only when one of the three child lookups returns null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.onBind(currentList[position])
}
