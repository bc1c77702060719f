/*
 * Shows a web page in a WebView with an optional toolbar whose navigation button steps back
 * through the page's history. newInstance() stores the title, the URL and an app-bar flag in the
 * arguments Bundle. initView() reads them back, configures the WebView and starts loading, using
 * the views that initViewBinding() supplies. The WebViewClient's history callback keeps the
 * toolbar's back icon in step with WebView.canGoBack(), and the navigation click checks the same
 * condition before going back.
 */
package com.dalvoza.toyotasmartgo.ui.main.consultant

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import app.ui.binding.ConsultantFragmentBinding
import app.ui.binding.ToolbarLayoutBinding
import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseFragment
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConsultantFragment : Hilt_ConsultantFragment<ConsultantFragmentBinding>() {
    companion object {
        private const val ARG_TITLE = "title"
        /**
         * newInstance() stores the URL under this key and initView() reads it back, so both must
         * use exactly this string.
         */
        private const val ARG_URL = "rul"
        private const val ARG_SHOW_APP_BAR = "showAppBar"

        @JvmStatic
        fun newInstance(title: String?, url: String?, showAppBar: Boolean): ConsultantFragment {
            return ConsultantFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(ARG_TITLE, title)
                        putString(ARG_URL, url)
                        putBoolean(ARG_SHOW_APP_BAR, showAppBar)
                    }
                }
        }
    }

    override fun getViewModel(): BaseViewModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        val title = arguments?.getString(ARG_TITLE)
        // A missing URL argument becomes an empty string, so loadUrl() below always receives a
        // non-null value.
        val url = arguments?.getString(ARG_URL) ?: ""
        // This is nullable because the arguments may be absent. The == true test below then treats
        // a missing flag the same as false and hides the toolbar.
        val showAppBar = arguments?.getBoolean(ARG_SHOW_APP_BAR)
        binding?.run {
            with(includedToolbar) {
                root.visibility = if (showAppBar == true) View.VISIBLE else View.GONE
                toolbar.apply {
                    this.title = title
                }.setNavigationOnClickListener {
                    // On the first page canGoBack() is false, so a click does nothing;
                    // doUpdateVisitedHistory also clears the icon in that state.
                    if (webView.canGoBack())
                        webView.goBack()
                }
            }
            webView.apply {
                // JavaScript and DOM storage are enabled so script-driven pages can run. The wide
                // viewport with overview mode scales wide pages to fit the view's width.
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.domStorageEnabled = true
                settings.useWideViewPort = true
                setLayerType(View.LAYER_TYPE_HARDWARE, null);
                webChromeClient = object : WebChromeClient() {
                }
                webViewClient = object : WebViewClient() {
                    // Returning false lets the WebView load every navigated URL itself instead of
                    // passing it to another handler.
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: String?
                    ): Boolean {
                        return false
                    }

                    override fun doUpdateVisitedHistory(
                        view: WebView?,
                        url: String?,
                        isReload: Boolean
                    ) {
                        // The view is reached through binding rather than the captured webView, so
                        // nothing happens while binding is null.
                        binding?.webView?.apply {
                            // Show the back icon only while the page history can go back
                            if (canGoBack()) {
                                binding?.includedToolbar?.toolbar?.setNavigationIcon(R.drawable.ic_action_back)
                            } else {
                                binding?.includedToolbar?.toolbar?.navigationIcon = null
                            }
                        }
                        super.doUpdateVisitedHistory(view, url, isReload)
                    }
                }
                // Loading starts only after both clients are set, so even the first page's history
                // updates reach the client above.
                loadUrl(url)
            }
            llRoot.apply {
                adjustEdgeToEdge()
            }
        }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConsultantFragmentBinding {
        val view = inflater.inflate(R.layout.consultant_fragment, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.included_toolbar
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.included_toolbar)
        if (toolbarView != null) {
            val toolbarBinding = ToolbarLayoutBinding.bind(toolbarView)
            // The root is cast to LinearLayout and passed twice to the binding constructor. The
            // web_view check runs only after the toolbar is found, so missingId names the first
            // absent view.
            val layout = view as LinearLayout
            val webView = ViewBindings.findChildViewById(view, R.id.web_view) as WebView?
            if (webView != null) {
                return ConsultantFragmentBinding(layout, toolbarBinding, layout, webView)
            }
            missingId = R.id.web_view
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Empty: this fragment registers nothing on its host context.
     */
    override fun bindFragmentListener(context: Context) {
    }
}
