/*
 * Shows an image page in a WebView fitted to the screen with pinch zoom, under a toolbar titled
 * from the intent and a close button that finishes the activity. start packs the title, URL and
 * screenshot flag into extras, and initView reads them back, so both must use matching keys.
 * Screenshot observation starts only when that flag is true.
 */
package com.dalvoza.toyotasmartgo.ui.web_view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import binding.ImageZoomInWebviewBinding
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel

class ImageZoomInWebviewActivity : BaseActivity<ImageZoomInWebviewBinding>() {
    override fun getViewModel(): BaseViewModel? = null

    companion object {
        val ARG_TITLE = "title"
        val ARG_SOURCE_URL = "source_url"
        val ARG_DETECT_SCREENSHOT = "detect_screenshot"

        fun start(context: Context, title: String?, sourceUrl: String?, detectScreenshot: Boolean = false) {
            val intent = Intent(context, ImageZoomInWebviewActivity::class.java)
                .putExtra(ARG_TITLE, title)
                .putExtra(ARG_SOURCE_URL, sourceUrl)
                .putExtra(ARG_DETECT_SCREENSHOT, detectScreenshot)

            context.startActivity(intent)
        }

    }

    // Inflates the layout and binds its required child views
    override fun initViewBinding(): ImageZoomInWebviewBinding {
        val view = layoutInflater.inflate(2131492911, null, false)
        // id always holds the child currently being checked, so when a lookup returns null the
        // exception names that first missing view and the later checks are skipped.
        var id = 2131296271
        if ((ViewBindings.findChildViewById<View>(view, 2131296271) as AppBarLayout?) != null) {
            id = 2131296656
            val closeButton = ViewBindings.findChildViewById<View>(view, 2131296656) as ImageView?
            if (closeButton != null) {
                id = 2131297076
                val toolbar = ViewBindings.findChildViewById<View>(view, 2131297076) as MaterialToolbar?
                if (toolbar != null) {
                    id = 2131297483
                    val webView = ViewBindings.findChildViewById<View>(view, 2131297483) as WebView?
                    if (webView != null) {
                        // Reached only when all four children are found; a root that is not a
                        // LinearLayout throws ClassCastException here.
                        return ImageZoomInWebviewBinding(view as LinearLayout, closeButton, toolbar, webView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            // A missing title or URL becomes an empty string, so the lines below never see null.
            val title = intent.getStringExtra(ARG_TITLE) ?: ""
            val url = intent.getStringExtra(ARG_SOURCE_URL) ?: ""
            setAppBar(toolbar, title, null)
            closeButton.setOnClickListener {
                finish()
            }
            webView.settings.apply {
                // Allow the image to scale according to the viewport size
                loadWithOverviewMode = true
                useWideViewPort = true
                // builtInZoomControls enables pinch zoom, while displayZoomControls = false hides
                // the on-screen zoom buttons.
                builtInZoomControls = true
                displayZoomControls = false
            }
            webView.webViewClient = object : WebViewClient() {
                // Returning false keeps every link tapped in the page inside this WebView.
                override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean = false
            }
            webView.loadUrl(url)
        }

        // WebviewActivity.ARG_DETECT_SCREENSHOT has the same string value as the key start writes,
        // so the flag set there is found here.
        if (intent.getBooleanExtra(WebviewActivity.ARG_DETECT_SCREENSHOT, false)) {
            initScreenshotObserver()
        }

    }
}
