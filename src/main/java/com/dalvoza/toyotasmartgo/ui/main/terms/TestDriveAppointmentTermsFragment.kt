/*
 * Shows a fixed layout of test-drive appointment terms with no arguments and no view model.
 * initViewBinding inflates the layout and wraps its root, and initView applies the edge-to-edge
 * adjustment to that root. It is added by TermsViewActivity only when the activity is first
 * created, so a recreated activity keeps the restored instance.
 */
package com.dalvoza.toyotasmartgo.ui.main.terms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import databinding.TestDriveAppointmentTermsBinding

@AndroidEntryPoint
class TestDriveAppointmentTermsFragment :
    Hilt_TestDriveAppointmentTermsFragment<TestDriveAppointmentTermsBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(): TestDriveAppointmentTermsFragment {
            // An empty bundle is set so that arguments is non-null even though nothing reads it.
            return TestDriveAppointmentTermsFragment().apply {
                val args = Bundle()
                arguments = args
            }
        }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): TestDriveAppointmentTermsBinding {
        // The root must be a LinearLayout, or the cast on the next line throws.
        val view = inflater.inflate(2131493067, container, false)
            ?: throw NullPointerException("rootView")
        val layout = view as LinearLayout
        // The root fills both binding slots, so llRoot is the whole layout.
        return TestDriveAppointmentTermsBinding(layout, layout)
    }

    override fun getViewModel(): BaseViewModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        // When the binding is null, the adjustment is skipped.
        binding?.let { bind ->
            bind.llRoot.adjustEdgeToEdge()
        }
    }

    override fun bindFragmentListener(context: Context) {
        /** No need due to we don't have any navigation on this fragment.*/
    }
}
