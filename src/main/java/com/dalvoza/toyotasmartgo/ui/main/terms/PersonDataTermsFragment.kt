/*
 * Shows a fixed layout whose content comes entirely from its resources, so it carries no arguments
 * and no view model. At runtime its only work is the edge-to-edge adjustment of its root in
 * initView.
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
import app.ui.binding.DualPanelBinding

@AndroidEntryPoint
class PersonDataTermsFragment : Hilt_PersonDataTermsFragment<DualPanelBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(): PersonDataTermsFragment {
            // An empty bundle is still set, so arguments is non-null even though nothing reads it.
            return PersonDataTermsFragment().apply {
                val args = Bundle()
                arguments = args
            }
        }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DualPanelBinding {
        // The inflated root must be a LinearLayout, or the cast on the next line throws.
        val view = inflater.inflate(2131493054, container, false)
            ?: throw NullPointerException("rootView")
        val layout = view as LinearLayout
        // The root is passed twice, as the binding root and as the inner layout adjusted in
        // initView.
        return DualPanelBinding(layout, layout)
    }

    override fun getViewModel(): BaseViewModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Nothing is adjusted when the binding is null.
        binding?.let { bind ->
            bind.innerLayout.adjustEdgeToEdge()
        }
    }

    override fun bindFragmentListener(context: Context) {
        /** No need due to we don't have any navigation on this fragment.*/
    }
}
