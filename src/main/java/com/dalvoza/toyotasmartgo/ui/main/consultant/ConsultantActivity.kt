/*
 * Hosts the consultant web page. start() packs a title and source URL into the launching Intent.
 * initViewBinding() builds the panel binding from the inflated layout, and initView() reads both
 * extras back, puts the title on this activity's toolbar and places a ConsultantFragment in the
 * container. The fragment gets only the URL, with its own app bar switched off, so the title
 * appears once, on this activity's toolbar.
 */
package com.dalvoza.toyotasmartgo.ui.main.consultant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import app.ui.binding.ContentPanelBinding
import app.ui.binding.SearchToolbarBinding
import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConsultantActivity : Hilt_ConsultantActivity<ContentPanelBinding>() {
    companion object {
        /**
         * start() writes these extra keys and initView() reads them, so the keys on both sides
         * must stay identical or initView() reads null.
         */
        private const val ARG_TITLE = "title"
        private const val ARG_SOURCE_URL = "source_url"

        fun start(context: Context, title: String?, sourceUrl: String?) {
            Intent(context, ConsultantActivity::class.java)
                .putExtra(ARG_TITLE, title)
                .putExtra(ARG_SOURCE_URL, sourceUrl)
                .let(context::startActivity)
        }
    }

    override fun getViewModel(): BaseViewModel? = null

    override fun initViewBinding(): ContentPanelBinding {
        // Inflated with no parent. The root must be a LinearLayout, because it is cast below and
        // passed to the binding both as its root and as panelLayout.
        val view = layoutInflater.inflate(R.layout.content_panel, null, false)
        // Id reported when a required child view is missing
        var missingId = R.id.included_toolbar
        // The toolbar is checked before the container, and missingId follows that order, so the
        // exception names the first required view that is absent.
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.included_toolbar)
        if (toolbarView != null) {
            val toolbarBinding = SearchToolbarBinding.bind(toolbarView)
            if ((ViewBindings.findChildViewById(view, R.id.consultant_container) as FragmentContainerView?) != null) {
                val layout = view as LinearLayout
                return ContentPanelBinding(layout, toolbarBinding, layout)
            }
            missingId = R.id.consultant_container
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Either value is null when the caller passed null to start(). For example, start(ctx,
        // null, url) leaves the toolbar title null while the fragment still loads url.
        val title = intent?.extras?.getString(ARG_TITLE)
        val url = intent?.extras?.getString(ARG_SOURCE_URL)
        binding?.let {
            it.panelLayout.apply {
                adjustEdgeToEdge()
            }
            it.includedContent.tbDefault.apply {
                setAppBar(this, title, R.drawable.ic_action_back)
            }
            safeCommit(
                replaceFragment(
                    containerViewId = R.id.consultant_container,
                    fragment = ConsultantFragment.newInstance(null, url, false),
                    addToBackStack = false
                )
            )
        }
    }
}
