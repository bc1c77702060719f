/*
 * Hosts a payment page: initView posts the request body to the given URL in a WebView with
 * JavaScript on, saved form data and passwords off and cookies cleared, then inspects each URL the
 * page navigates to. A URL carrying the result marker ends the activity with RESULT_OK and a
 * success flag, which callers read under ARG_IS_SUCCESS.
 */
package com.dalvoza.toyotasmartgo.ui.web_view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import binding.PaymentBinding
import android.view.View
import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.custom_view.PlatformCompat
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class PaymentActivity : Hilt_PaymentActivity<PaymentBinding>() {
    override fun getViewModel(): BaseViewModel? = null

    companion object {
        const val ARG_SOURCE_URL = "source_url"
        const val ARG_REQUEST_BODY = "request_body"
        const val ARG_IS_SUCCESS = "success"

        const val KEY_PAYMENT_RESULT = "app_payment_result"
        /**
         * A result counts as success only when both markers appear; either one alone gives false.
         */
        const val KEY_SUCCESS_DESC = "StatusDesc=SUCCESS"
        const val KEY_SUCCESS_CODE = "StatusCode=I0000"

        fun createIntent(context: Context, url: String, requestBody: String) = Intent(context, PaymentActivity::class.java).apply {
            putExtra(ARG_SOURCE_URL, url)
            putExtra(ARG_REQUEST_BODY, requestBody)
        }
    }

    // Inflates the layout and binds its required child views
    override fun initViewBinding(): PaymentBinding {
        val view = layoutInflater.inflate(2131492925, null, false)
        val llRoot = view as LinearLayout
        val webView = ViewBindings.findChildViewById<View>(view, 2131297483) as WebView?
        if (webView == null) {
            val resourceName = view.resources.getResourceName(2131297483)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return PaymentBinding(llRoot, llRoot, webView)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras become empty strings, so an empty body is posted instead of failing on
        // null.
        val url = intent.getStringExtra(ARG_SOURCE_URL) ?: ""
        val body = intent.getStringExtra(ARG_REQUEST_BODY) ?: ""

        // Debug log of the payment url
        Timber.d("url=$url")

        // Requests removal of all WebView cookies before the page loads; with a null callback the
        // removal is not awaited.
        CookieManager.getInstance().removeAllCookies(null)

        binding?.apply {
            adjustEdgeToEdge(llRoot)
            webView.apply {
                settings.javaScriptEnabled = true
                settings.saveFormData = false
                settings.savePassword = false
                if (Build.VERSION.SDK_INT >= 26) {
                    // The platform autofill framework exists only from API 26, so older versions
                    // skip this call.
                    PlatformCompat.disableWebViewAutofill(this)
                }
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // The cache is wiped after each finished page and again in onPause, so
                        // payment pages are not left in the WebView cache.
                        clearCache(true)
                    }

                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        Timber.d("url=$url")
                        url?.let {
                            // Example: a URL ending
                            // app_payment_result?StatusCode=I0000&StatusDesc=SUCCESS gives
                            // isSuccess true, while StatusCode=E0001 gives false. The result code
                            // is RESULT_OK in both cases, and only the extra carries the outcome.
                            if (it.contains(KEY_PAYMENT_RESULT)) {
                                val isSuccess = it.contains(KEY_SUCCESS_DESC) && it.contains(KEY_SUCCESS_CODE)
                                val intent = Intent().apply {
                                    putExtra(ARG_IS_SUCCESS, isSuccess)
                                }
                                this@PaymentActivity.setResult(RESULT_OK, intent)
                                finish()
                            }
                        }

                        // Returning false lets the WebView go on loading every URL, the result URL
                        // included.
                        return false
                    }
                }
                postUrl(url, body.toByteArray())
            }
        }

        initScreenshotObserver()
    }

    override fun onPause() {
        binding?.webView?.clearCache(true)
        super.onPause()
    }

}
