/*
 * Shows a titled web page in a WebView and writes a token into the page's localStorage once a page
 * from the same origin as the starting URL finishes loading. It also gives page scripts a
 * JavaScript bridge. start puts the title, URL, token and screenshot flag into the Intent;
 * initView reads them, sets up the toolbar and WebView clients, then loads the URL. Back actions
 * go through backOrClose, except on the payment page, where the page's own onClickBack or
 * onClickClose script runs instead. File picking stores the WebView callback in
 * mFileUploadCallback, launches a content picker, and the result handler answers and clears that
 * callback.
 */
package com.dalvoza.toyotasmartgo.ui.web_view

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.JsonObject
import com.dalvoza.toyotasmartgo.R
import app.ui.binding.IncludeAppBarBinding
import app.ui.binding.WebViewPanelBinding
import androidx.browser.customtabs.CustomTabsIntent
import com.google.gson.JsonParser
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GrWebviewActivity : Hilt_GrWebviewActivity<WebViewPanelBinding>() {
    private val grWebviewViewModel: GrWebviewViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = grWebviewViewModel
    /**
     * Set by doUpdateVisitedHistory, so it follows later navigation, not just the first URL. It is
     * compared with the payment URL to choose between page script and native back handling.
     */
    private var currentUrl: String? = null
    /**
     * Pending WebView file callback. Both result paths below answer it once and then clear it.
     */
    private var mFileUploadCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> onImageUriReceived(it.data)
                else -> {
                    // A null answer tells the WebView the chooser was cancelled, so a later
                    // chooser can still open.
                    mFileUploadCallback?.onReceiveValue(null)
                    mFileUploadCallback = null
                }
            }
        }

    /**
     * Builds the binding by hand. Each lookup throws a NullPointerException naming the missing id,
     * and the casts fail if the panel is not a ConstraintLayout or the root is not a
     * LinearLayoutCompat.
     */
    override fun initViewBinding(): WebViewPanelBinding {
        val rootView = layoutInflater.inflate(2131492910, null, false)
        val panelView = ViewBindings.findChildViewById<View>(rootView, 2131296341)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131296341))
        val appBarLayout = ViewBindings.findChildViewById<View>(panelView, 2131296271) as AppBarLayout?
            ?: throw NullPointerException("Missing required view with ID: " + panelView.resources.getResourceName(2131296271))
        val backButton = ViewBindings.findChildViewById<View>(panelView, 2131296656) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + panelView.resources.getResourceName(2131296656))
        val toolbar = ViewBindings.findChildViewById<View>(panelView, 2131297076) as MaterialToolbar?
            ?: throw NullPointerException("Missing required view with ID: " + panelView.resources.getResourceName(2131297076))
        val includedPanel = IncludeAppBarBinding(panelView as ConstraintLayout, appBarLayout, backButton, toolbar)
        val webView = ViewBindings.findChildViewById<View>(rootView, 2131297483) as WebView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131297483))
        return WebViewPanelBinding(rootView as LinearLayoutCompat, includedPanel, webView)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        // If binding is null, all WebView setup is skipped, including loadUrl, but the observer
        // and screenshot check below still run.
        binding?.run {
            applyGrStatusBarTheme(webView, this@GrWebviewActivity)
            // Missing extras become empty strings. An empty URL parses to a Uri with no host, so
            // isSameOrigin never matches it and the token is never written.
            val title: String = intent.getStringExtra(ARG_TITLE).orEmpty()
            val url: String = intent.getStringExtra(ARG_SOURCE_URL).orEmpty()
            val token: String = intent.getStringExtra(ARG_TOKEN).orEmpty()
            val sourceUri: Uri = Uri.parse(url)

            includedPanel.run {
                setAppBar(toolbar, title, R.drawable.more_gr_back)
                backButton.setOnClickListener {
                    // On the payment page the close button asks the page to run onClickClose
                    // instead of finishing, which leaves closing up to the page.
                    if (currentUrl == "https://www.autoportal.example/members/$WEB_HANDLE_BACKPRESS_AND_CLOSE_URL") {
                        callClosePageJs()
                    } else {
                        finish()
                    }
                }
            }

            with(webView) {
                settings.run {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                }
                // Page scripts reach GRWebviewInterface's annotated methods as
                // window.AndroidInterface.
                addJavascriptInterface(GRWebviewInterface(), "AndroidInterface")
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        url: String?
                    ): Boolean {
                        // Returning false lets the WebView load every navigation itself instead of
                        // handing it to another app.
                        return false
                    }

                    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                        currentUrl = url
                        super.doUpdateVisitedHistory(view, url, isReload)
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        //設定localStorage
                        if (url != null && isSameOrigin(sourceUri, Uri.parse(url))) {
                            // The token goes into the script inside single quotes, under the key
                            // "token", after every finished same-origin page load.
                            loadUrl("javascript:localStorage.setItem('$KEY_WEB_LOCAL_STORAGE','$token');")
                        }
                    }
                }
                webChromeClient = getGRWebChromeClient()
                loadUrl(url)
            }
        }

        // Each non-empty URL emitted by the view model opens an ACTION_VIEW intent in a new task;
        // null or empty values are ignored.
        grWebviewViewModel.redirectHotaiOathUrl.observe(this) { sourceUrl ->
            if (!sourceUrl.isNullOrEmpty()) {
                Intent(Intent.ACTION_VIEW, Uri.parse(sourceUrl)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("enable_dom_storage", true)
                    startActivity(this)
                }
            }
        }

        checkShouldDetectScreenshot()
    }

    private fun isSameOrigin(expected: Uri, actual: Uri?): Boolean =
        actual != null && expected.host != null &&
            expected.scheme.equals(actual.scheme, ignoreCase = true) &&
            expected.host.equals(actual.host, ignoreCase = true) &&
            expected.port == actual.port

    private fun checkShouldDetectScreenshot() {
        // Screenshot detection only starts when the launcher set the flag; start defaults it to
        // false.
        val shouldDetect = intent.getBooleanExtra(WebviewActivity.ARG_DETECT_SCREENSHOT, false)
        if (shouldDetect) {
            initScreenshotObserver()
        }
    }

    @SuppressLint("GestureBackNavigation")
    override fun onBackPressed() {
        // System back first steps back through WebView history and only leaves the page when there
        // is none.
        backOrClose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home action on the payment page calls the page's onClickBack. Both
            // branches return true, so the item counts as handled.
            if(currentUrl == "https://www.autoportal.example/members/$WEB_HANDLE_BACKPRESS_AND_CLOSE_URL") { //付款頁需要處理返回按鈕事件
                callBackPressJs()
            } else {
                backOrClose()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Restores the default status bar colour set aside by applyGrStatusBarTheme.
        applyDefaultStatusBarTheme(this)
        super.onDestroy()
    }

    private fun applyDefaultStatusBarTheme(context: Context) =
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = context.getColor(R.color.white_fas)
        }

    private fun applyGrStatusBarTheme(
        view: WebView,
        context: Context
    ) = with(window) {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Clears only the light-status-bar bit with an AND against its inverse and leaves the
        // other visibility flags as they are.
        decorView.systemUiVisibility = decorView.systemUiVisibility and
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        statusBarColor = context.getColor(R.color.white_GR)
    }

    private fun getGRWebChromeClient(): WebChromeClient {
        return object: WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                // Page permission requests, such as camera access, are granted in full only to the
                // starting URL's origin and denied to every other origin.
                if (isSameOrigin(Uri.parse(intent.getStringExtra(ARG_SOURCE_URL).orEmpty()), request.origin)) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams?): Boolean {
                // Returning true promises the WebView that the callback will be invoked later.
                // fileChooserParams is ignored, and the picker always asks for images.
                openImageChooser(filePathCallback)
                return true
            }
        }
    }

    /**
     * A single dataString wins; clipData items are read only when dataString is null. A null
     * intent or no data yields an empty array rather than null. On an exception, whatever was
     * collected is still delivered.
     */
    private fun onImageUriReceived(intent: Intent?) {
        val results: MutableList<Uri> = mutableListOf()
        intent?.let {
            val dataString = intent.dataString
            val clipData = intent.clipData
            try {
                dataString?.let {
                    results.add(Uri.parse(dataString))
                } ?: clipData?.let {
                    for (i in 0 until clipData.itemCount) {
                        results.add(clipData.getItemAt(i).uri)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mFileUploadCallback?.apply {
            onReceiveValue(results.toTypedArray())
            mFileUploadCallback = null
        }
    }

    private fun openImageChooser(filePathCallback: ValueCallback<Array<Uri>>?) {
        // Replaces any earlier pending callback without answering it.
        mFileUploadCallback = filePathCallback
        Intent(Intent.ACTION_GET_CONTENT).run {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = UPLOAD_FILE_TYPE
            fileChooserLauncher.launch(this)
        }
    }

    /**
     * Public entry point shared by system back, the toolbar home action and the JavaScript bridge.
     */
    fun backOrClose() {
        if (binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Bridge methods are called from a WebView background thread, not the main thread.
     */
    inner class GRWebviewInterface {
        @JavascriptInterface
        fun startOauth() {
            grWebviewViewModel.startOauth()
        }

        @JavascriptInterface
        fun appBackPress() {
            // WebView navigation must run on the UI thread, so going back is posted to Main.
            GlobalScope.launch(Dispatchers.Main) {
                backOrClose()
            }
        }

        @JavascriptInterface
        fun appCloseWebview() {
            finish()
        }

        @JavascriptInterface
        fun openAppBrowser(url: String?) {
            if(!url.isNullOrEmpty()) {
                try {
                    val json = JsonParser.parseString(url)
                    if (json is JsonObject) {
                        val uri = Uri.parse(json["url"].asString)
                        val (intent, options) = CustomTabsIntent.Builder().build().let { it.intent to it.startAnimationBundle }
                        intent.data = uri
                        ContextCompat.startActivity(this@GrWebviewActivity, intent, options)
                    } else {
                        error("Not a JSON Object: $json")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun callBackPressJs() {
        // Runs the page's own onClickBack; the null callback discards any result.
        binding?.webView?.evaluateJavascript("onClickBack();", null)
    }

    private fun callClosePageJs() {
        binding?.webView?.evaluateJavascript("onClickClose();", null)
    }

    companion object {
        const val KEY_GR_PATH = "grfanclub"
        const val KEY_WEB_LOCAL_STORAGE = "token"
        private const val UPLOAD_FILE_TYPE = "image/*"
        const val KEY_GR_EVENT_QUERY = "event-info?id="
        const val KEY_RECORD_PAGE_QUERY = "record?id="
        const val KEY_DEVICE_ANDROID = "&device=android"
        /**
         * Matched only as part of the full URL string, so a query string or trailing slash on the
         * payment page stops the script branches from being used.
         */
        private const val WEB_HANDLE_BACKPRESS_AND_CLOSE_URL = "payment"
        private const val WEB_BACKPRESS_METHOD = "onClickBack();"
        private const val WEB_CLOSE_METHOD = "onClickClose();"
        const val ARG_TITLE = "title"
        const val ARG_SOURCE_URL = "source_url"
        const val ARG_TOKEN = "token"
        const val ARG_DETECT_SCREENSHOT = "detect_screenshot"
        /**
         * Any null arguments here turn into empty strings when initView reads them.
         */
        fun start(
            context: Context,
            title: String?,
            sourceUrl: String?,
            token: String?,
            detectScreenshot: Boolean = false
        ) {
            context.startActivity(
                Intent(context, GrWebviewActivity::class.java)
                    .putExtra(ARG_TITLE, title)
                    .putExtra(ARG_SOURCE_URL, sourceUrl)
                    .putExtra(ARG_TOKEN, token)
                    .putExtra(ARG_DETECT_SCREENSHOT, detectScreenshot)
            )
        }
    }
}
