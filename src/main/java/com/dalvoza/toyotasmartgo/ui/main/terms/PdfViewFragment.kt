/*
 * Displays a PDF fetched from an address held in the fragment's arguments. newInstance stores the
 * address under ARG_SOURCE_URL. initViewBinding inflates the layout and fails at once if the
 * PdfRendererView is absent. initView then reads the address back and hands it to that view
 * together with a coroutine scope and a lifecycle, so loading begins only after the binding
 * exists.
 */
package com.dalvoza.toyotasmartgo.ui.main.terms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.rajat.pdfviewer.PdfRendererView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PdfPanelBinding

@AndroidEntryPoint
class PdfViewFragment : Hilt_PdfViewFragment<PdfPanelBinding>() {

    companion object {

        /**
         * Unlike the other fragments' keys this is a plain val rather than a const, but it is read
         * and written in the same way.
         */
        val ARG_SOURCE_URL = "source_url"

        @JvmStatic
        fun newInstance(sourceUrl: String?): PdfViewFragment {
            return PdfViewFragment().apply {
                val args = Bundle()
                args.putString(ARG_SOURCE_URL, sourceUrl)
                arguments = args
            }
        }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): PdfPanelBinding {
        val view = inflater.inflate(2131493053, container, false)
        val layout = view as LinearLayout
        // The thrown message names the missing view by its resource name, so a layout that lacks
        // the PDF view fails on inflation rather than later in initView.
        val pdfView = ViewBindings.findChildViewById(view, 2131296914) as PdfRendererView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131296914)
            )
        // The root serves as both the binding root and the inner layout that receives the
        // edge-to-edge adjustment.
        return PdfPanelBinding(layout, layout, pdfView)
    }

    override fun getViewModel(): BaseViewModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        // orEmpty turns a missing or null argument into an empty string, so initWithUrl always
        // receives a non-null value.
        val sourceUrl = arguments?.getString(ARG_SOURCE_URL).orEmpty()
        binding?.let { bind ->
            bind.innerLayout.adjustEdgeToEdge()
            // The coroutine scope comes from viewLifecycleOwner, while lifecycle is the fragment's
            // own, so the two arguments follow different owners.
            bind.pdfView.initWithUrl(sourceUrl, lifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope, lifecycle = lifecycle)
        }
    }

    override fun bindFragmentListener(context: Context) {
        /** No need due to we don't have any navigation on this fragment.*/
    }
}
