/*
 * Presents a bottom sheet of checkbox options and returns the ticked ones through a callback.
 * newInstance puts the full option list and any earlier selection into the arguments. The adapter
 * is seeded with that selection, then filled with the full list when the content view is set up.
 * Confirming reports the ticked items, or null if none are ticked, and then closes the sheet.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.RecyclerPanelBinding

import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseBottomSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.FilterItemVo

import decoration.SpacingItemDecoration

class CheckListFilterSheetDialogFragment(private val onConfirmed: (FilterItemVo.CheckItemVo?) -> Unit = {}) :
    BaseBottomSheetDialogFragment<RecyclerPanelBinding>() {

    companion object {

        private const val ARG_DATA = "data"
        private const val ARG_FILTERED_DATA = "filtered_data"

        fun newInstance(label: String, data: FilterItemVo.CheckItemVo, filteredData: FilterItemVo.CheckItemVo?, onConfirmed: (FilterItemVo.CheckItemVo?) -> Unit) =
            CheckListFilterSheetDialogFragment(onConfirmed).apply {
                arguments = Bundle().apply {
                    putString("label", label)
                    putParcelable(ARG_DATA, data)
                    putParcelable(ARG_FILTERED_DATA, filteredData)
                }
            }
    }

    // Being lazy, the adapter reads the arguments on first use. A missing earlier selection makes
    // list null, which becomes an empty seed.
    private val checkListAdapter by lazy {
        args.getParcelable<FilterItemVo.CheckItemVo>(ARG_FILTERED_DATA)?.list.let {
            CheckListAdapter(it ?: listOf())
        }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): RecyclerPanelBinding = RecyclerPanelBinding.inflate(inflater, container)

    override fun onSecondaryButtonClicked() = Unit

    override fun onConfirmButtonClicked() {

        onConfirmed.invoke(
            checkListAdapter.getFilteredResult().toList().let {

                // toList copies the set so later ticks cannot alter the reported filter; an empty
                // selection is reported as null, meaning no filter.
                if (it.isEmpty()) null else FilterItemVo.CheckItemVo(it)

            }
        )

        dismiss()

    }

    override fun initContentView(binding: RecyclerPanelBinding?) {

        val data: FilterItemVo.CheckItemVo? = args.getParcelable(ARG_DATA)

        binding?.run {

            this.recyclerView.run {

                // getDimension returns pixels as a float; toInt drops the fraction. Rows get 15dp
                // at the sides and bottom and no top spacing.
                val horizontalSpace = this.resources.getDimension(R.dimen.size_15dp).toInt()
                val topSpace = this.resources.getDimension(R.dimen.size_0dp).toInt()
                val bottomSpace = this.resources.getDimension(R.dimen.size_15dp).toInt()

                this.adapter = checkListAdapter
                this.addItemDecoration(SpacingItemDecoration(horizontalSpace, topSpace, bottomSpace))

            }

            // If the data argument is missing, submitList(null) leaves the list empty.
            checkListAdapter.submitList(data?.list)

        }

    }

    override fun bindListener(context: Context) = Unit

}
