/*
 * Shows ModelVo entries as pages, and each page is a RecyclerView that lists the model's info rows
 * followed by its sub-spec rows. Each ViewHolder owns a ConcatAdapter that chains a
 * SpecDetailInfoAdapter and a SpecDetailSubSpecListAdapter. When a page is bound, bind gives the
 * model to the first adapter as a one-item list and vo.subSpec to the second.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail

import util.StringBuilderHelper
import app.ui.binding.DualRecyclerBinding
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo

class SpecDetailPagerAdapter :
    ListAdapter<ModelVo, SpecDetailPagerAdapter.ViewHolder>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<ModelVo>() {
        override fun areItemsTheSame(oldItem: ModelVo, newItem: ModelVo) =
            oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(oldItem: ModelVo, newItem: ModelVo) =
            oldItem == newItem
    }

    inner class ViewHolder(val binding: DualRecyclerBinding) : RecyclerView.ViewHolder(binding.firstRecyclerView) {
        /**
         * The child adapters are created once per ViewHolder, so a recycled page keeps them and
         * only gets new lists on the next bind.
         */
        private val infoAdapter = SpecDetailInfoAdapter()
        private val specDetailSubSpecListAdapter = SpecDetailSubSpecListAdapter()

        private val concatAdapter = ConcatAdapter()

        init {
            concatAdapter.apply {
                // The order of addAdapter calls sets the display order: info rows first, then
                // sub-spec rows.
                addAdapter(infoAdapter)
                addAdapter(specDetailSubSpecListAdapter)
            }
            // The binding holds the same RecyclerView in both fields, so this sets the adapter on
            // the page's root view.
            binding.secondRecyclerView.adapter = concatAdapter

        }

        fun bind(vo: ModelVo) {
            // Wrapping vo in a one-item list lets the info adapter diff it against the model this
            // holder showed before.
            infoAdapter.submitList(listOf(vo))
            specDetailSubSpecListAdapter.submitList(vo.subSpec)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = StringBuilderHelper.inflate(parent, 2131492962, parent, false)
            ?: throw NullPointerException("rootView")
        // The inflated root is itself the RecyclerView, so it fills both fields of
        // DualRecyclerBinding.
        val recyclerView = view as RecyclerView
        return ViewHolder(binding = DualRecyclerBinding(recyclerView, recyclerView))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(currentList[position])

}
