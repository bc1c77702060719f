/*
 * Shows a web page, or an HTML string passed in the URL extra for WebviewType.PRIVACY_POLICY, with
 * JavaScript on and a toolbar titled from the intent. Page permission requests go to a confirm
 * dialog, and page file inputs open the system picker for images. The picker's result returns
 * through fileChooserLauncher to the stored mFileUploadCallback, which is cleared after each
 * answer. With the rating flag set, any options-menu selection closes the screen with RESULT_OK.
 */
package com.dalvoza.toyotasmartgo.ui.web_view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import binding.WebviewBinding
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseActivityHelper
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebviewActivity : Hilt_WebviewActivity<WebviewBinding>() {
    override fun getViewModel(): BaseViewModel? = null

    companion object {
        private const val UPLOAD_FILE_TYPE = "image/*"

        val ARG_TITLE = "title"
        val ARG_SOURCE_URL = "source_url"
        val ARG_DETECT_SCREENSHOT = "detect_screenshot"
        val ARG_WEBVIEW_TYPE = "webview_type"
        val ARG_SHOULD_OPEN_RATING_DIALOG = "should_open_rating_dialog"

        /**
         * createIntent carries the rating flag but no screenshot flag, while start carries the
         * screenshot flag but never the rating flag.
         */
        fun createIntent(
            context: Context,
            title: String?,
            sourceUrl: String?,
            webviewType: WebviewType? = null,
            shouldOpenRatingDialog: Boolean? = false
        ): Intent {
            return Intent(context, WebviewActivity::class.java)
                .putExtra(ARG_TITLE, title)
                .putExtra(ARG_SOURCE_URL, sourceUrl)
                .putExtra(ARG_WEBVIEW_TYPE, webviewType)
                .putExtra(ARG_SHOULD_OPEN_RATING_DIALOG, shouldOpenRatingDialog)
        }

        fun start(context: Context, title: String?, sourceUrl: String?, detectScreenshot: Boolean = false, webviewType: WebviewType? = null) {
            val intent = Intent(context, WebviewActivity::class.java)
                .putExtra(ARG_TITLE, title)
                .putExtra(ARG_SOURCE_URL, sourceUrl)
                .putExtra(ARG_DETECT_SCREENSHOT, detectScreenshot)
                .putExtra(ARG_WEBVIEW_TYPE, webviewType)
            context.startActivity(intent)
        }

    }

    /**
     * Pending file request from the page; openImageChooser stores it, and the picker result
     * answers and resets it.
     */
    private var mFileUploadCallback: ValueCallback<Array<Uri>>? = null
    private var webviewType: WebviewType? = null
    var shouldOpenRatingDialog = false

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. A cancelled pick answers the page with null, meaning no file was
     * chosen.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK) {
                mFileUploadCallback?.onReceiveValue(null)
                mFileUploadCallback = null
            } else {
                onImageUriReceived(result.data)
            }
        }

    override fun initViewBinding(): WebviewBinding = WebviewBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            adjustEdgeToEdge(llRoot)
            val title = intent.getStringExtra(ARG_TITLE) ?: ""
            val url = intent.getStringExtra(ARG_SOURCE_URL) ?: ""
            // From TIRAMISU the type is read through BaseActivityHelper; older versions use
            // getSerializableExtra, where the safe cast turns a missing or other-typed value into
            // null.
            webviewType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BaseActivityHelper.getWebviewTypeExtra(intent, ARG_WEBVIEW_TYPE) as WebviewType?
            } else {
                intent.getSerializableExtra(ARG_WEBVIEW_TYPE) as? WebviewType
            }
            shouldOpenRatingDialog = intent.getBooleanExtra(ARG_SHOULD_OPEN_RATING_DIALOG, false)

            setAppBar(defaultToolbar.toolbar, title, R.drawable.ic_arrow_back_24dp)

            webView.settings.javaScriptEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.webChromeClient = getHotaiWebChromeClient()
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean = false
            }
            // For the privacy policy the URL extra holds HTML markup, which is rendered directly
            // with zoom enabled; every other type, including null, is loaded as an address.
            if (webviewType == WebviewType.PRIVACY_POLICY) {
                webView.settings.apply {
                    builtInZoomControls = true
                    displayZoomControls = false
                }
                // With a null base URL the HTML is loaded against about:blank, so relative links
                // in it have no site to resolve against.
                webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
            } else {
                webView.loadUrl(url)
            }
        }


        // Only intents built by start can set this flag; createIntent leaves it unset, so it reads
        // false.
        if (intent.getBooleanExtra(ARG_DETECT_SCREENSHOT, false)) {
            initScreenshotObserver()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With the rating flag set, every menu item ends the screen with RESULT_OK instead of its
        // normal action; otherwise the base class handles it.
        return if (shouldOpenRatingDialog) {
            setResult(Activity.RESULT_OK)
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun getHotaiWebChromeClient(): WebChromeClient = object : WebChromeClient() {
        override fun onPermissionRequest(request: PermissionRequest) {
            // Example: a page asking for the camera shows its origin as the title and each
            // requested resource on its own line. OK grants all of them, while Cancel or
            // dismissing the dialog denies the request.
            AlertDialog.Builder(this@WebviewActivity)
                .setTitle(request.origin?.toString())
                .setMessage(request.resources.joinToString("\n"))
                .setPositiveButton(android.R.string.ok) { _, _ -> request.grant(request.resources) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> request.deny() }
                .setOnCancelListener { request.deny() }
                .show()
        }

        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams?): Boolean {
            openImageChooser(filePathCallback)
            // Returning true tells the WebView that the app will answer filePathCallback itself,
            // later, from the picker result.
            return true
        }
    }

    private fun onImageUriReceived(intent: Intent?) {
        val uris: MutableList<Uri> = ArrayList()

        if (intent != null) {
            val dataString = intent.dataString
            val clipData = intent.clipData
            try {
                // A data URI takes precedence, and clipData items are used only when there is
                // none, so three clip items and no data URI give three URIs.
                if (dataString != null) {
                    uris.add(Uri.parse(dataString))
                } else if (clipData != null) {
                    val clipJumper = clipData.itemCount
                    for (i in 0 until clipJumper) {
                        uris.add(clipData.getItemAt(i).uri)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A RESULT_OK with no usable data still answers, with an empty array; clearing afterwards
        // stops a second delivery to the same callback.
        mFileUploadCallback?.onReceiveValue(uris.toTypedArray())
        mFileUploadCallback = null
    }

    private fun openImageChooser(filePathCallback: ValueCallback<Array<Uri>>?) {
        mFileUploadCallback = filePathCallback
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = UPLOAD_FILE_TYPE
        fileChooserLauncher.launch(intent)
    }

}
