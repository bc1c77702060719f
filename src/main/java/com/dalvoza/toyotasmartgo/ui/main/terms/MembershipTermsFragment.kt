/*
 * Shows one block of text passed in at creation inside a single TextView. newInstance stores the
 * text in the arguments bundle under ARG_CONTENT, initViewBinding inflates the layout and checks
 * that the label exists, and initView later reads the text back and sets it on the label.
 */
package com.dalvoza.toyotasmartgo.ui.main.terms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.ui.base.BaseFragment
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import app.ui.binding.LinearTextBinding

class MembershipTermsFragment : BaseFragment<LinearTextBinding>() {

    companion object {

        const val ARG_CONTENT = "content"

        /**
         * A null content is stored as is; initView then reads null, and the label is left empty.
         */
        fun newInstance(content: String?): MembershipTermsFragment =
            MembershipTermsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CONTENT, content)
                }
            }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearTextBinding {
        // The root must be a LinearLayout or the cast fails, and a missing label throws before any
        // binding is returned.
        val view = inflater.inflate(2131493047, container, false)
        val layout = view as LinearLayout
        val labelView = ViewBindings.findChildViewById(view, 2131297231) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131297231)
            )
        // The same root is passed as both the binding root and its inner layout, so edge-to-edge
        // padding lands on the root itself.
        return LinearTextBinding(layout, layout, labelView)
    }

    override fun getViewModel(): BaseViewModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        val content = arguments?.getString(ARG_CONTENT)
        // Both calls are skipped when the binding is null.
        binding?.labelView?.text = content
        binding?.innerLayout?.adjustEdgeToEdge()
    }

    override fun bindFragmentListener(context: Context) {
        /** No need due to we don't have any navigation on this fragment.*/
    }
}
