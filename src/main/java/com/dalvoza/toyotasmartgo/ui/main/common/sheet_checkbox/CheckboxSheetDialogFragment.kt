/*
 * Shows a bottom sheet listing strings as checkboxes and hands back the ticked ones on confirm.
 * newInstance puts the options and the starting selection into the arguments bundle and keeps the
 * callback in the constructor. initContentView reads both lists back, attaches the adapter and
 * submits the options, and the confirm button passes the adapter's checkedResult to the callback.
 */
package com.dalvoza.toyotasmartgo.ui.main.common.sheet_checkbox

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.RecyclerPanelBinding
import com.dalvoza.toyotasmartgo.ui.base.BaseBottomSheetDialogFragment

class CheckboxSheetDialogFragment(
    private val onConfirmed: (result: List<String>) -> Unit = {}
) : BaseBottomSheetDialogFragment<RecyclerPanelBinding>() {

    companion object {
        private const val ARG_DATA = "data"
        private const val ARG_CHECKED_DATA = "checked_data"

        fun newInstance(
            label: String,
            data: List<String>,
            checkedData: List<String>,
            onConfirmed: (result: List<String>) -> Unit
        ): CheckboxSheetDialogFragment = CheckboxSheetDialogFragment(onConfirmed)
            .apply {
                arguments = Bundle().apply {
                    putString("label", label)
                    putStringArrayList(ARG_DATA, ArrayList(data))
                    putStringArrayList(ARG_CHECKED_DATA, ArrayList(checkedData))
                }
            }
    }

    // Holds the starting selection read from the arguments; it must be set before
    // checkboxListAdapter is first touched, because the lazy adapter copies it only once.
    private var checkedData: List<String> = emptyList()

    private val checkboxListAdapter by lazy {
        CheckboxListAdapter(
            checkedData = checkedData
        )
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): RecyclerPanelBinding =
        RecyclerPanelBinding.inflate(inflater, container)

    override fun bindListener(context: Context) {}

    // Reports the adapter's checkedResult as it stands, then closes the sheet; starting entries
    // that are not among the options are never shown, so they stay in the result.
    override fun onConfirmButtonClicked() {
        onConfirmed(checkboxListAdapter.checkedResult)
        dismiss()
    }

    override fun onSecondaryButtonClicked() {}

    override fun initContentView(binding: RecyclerPanelBinding?) {
        val data = args.getStringArrayList(ARG_DATA)?.toList() ?: emptyList()
        checkedData = args.getStringArrayList(ARG_CHECKED_DATA)?.toList() ?: emptyList()

        binding?.apply {
            recyclerView.adapter = checkboxListAdapter
            checkboxListAdapter.submitList(data)
        }
    }
}
