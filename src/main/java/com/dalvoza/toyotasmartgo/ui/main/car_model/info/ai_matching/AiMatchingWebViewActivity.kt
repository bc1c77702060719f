/*
 * Shows a WebView that first opens the company website string resource, then switches once to the
 * matching URL from the launch intent. The WebViewClient sends two signals to
 * AiMatchingWebViewViewModel. A navigation to a listed social or phone prefix triggers
 * matchingSuccess. Every finished page triggers pageLoaded, which later posts true to LiveData.
 * The activity observes that value and makes the one-time switch, guarded by isFirstMatching.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAiMatchingWebViewBinding

@AndroidEntryPoint(BaseActivity::class)
class AiMatchingWebViewActivity : Hilt_AiMatchingWebViewActivity<ActivityAiMatchingWebViewBinding>() {
    companion object {
        val ARG_TITLE = "title"

        val ARG_MATCHING_URL = "source_url"

        val ARG_DETECT_SCREENSHOT = "detect_screenshot"

        /**
         * Null title or URL are stored as null extras, and detectScreenshot defaults to false, so
         * screenshot watching is off unless the caller asks for it.
         */
        fun start(context: Context, title: String?, matchingUrl: String?, detectScreenshot: Boolean = false) {
            val intent = Intent(context, AiMatchingWebViewActivity::class.java).apply {
                putExtra(ARG_TITLE, title)
                putExtra(ARG_MATCHING_URL, matchingUrl)
                putExtra(ARG_DETECT_SCREENSHOT, detectScreenshot)
            }
            context.startActivity(intent)
        }

        // Link prefixes that count as a successful matching when the page navigates to them
        val socialMediaMatchingList = listOf(
            "https://www.facebook.com/",
            "https://www.facebook.com/profile.php?id=",
            "https://line.me/",
            "https://www.instagram.com/",
            "tel:",
            "line://msg/text/"
        )
    }

    private val matchingViewModel: AiMatchingWebViewViewModel by viewModels()
    /**
     * Stays true until the matching URL has been loaded once, then stays false for this activity
     * instance.
     */
    private var isFirstMatching: Boolean = true

    override fun getViewModel(): BaseViewModel {
        return matchingViewModel
    }

    override fun initViewBinding(): ActivityAiMatchingWebViewBinding {
        return ActivityAiMatchingWebViewBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra(ARG_TITLE).orEmpty()
        // Missing extras become empty strings rather than null.
        val source = intent.getStringExtra(ARG_MATCHING_URL).orEmpty()
        binding?.let { binding ->
            setAppBar(binding.includeToolbar.tbDefault, title, R.drawable.bg_navigation_icon)
            binding.webView.settings.apply {
                // enable JavaScript
                javaScriptEnabled = true
                // set zoom to fit screen
                loadWithOverviewMode = true
                // set wide view port
                useWideViewPort = true
            }

            // Set a web view client
            binding.webView.webViewClient = object : WebViewClient() {
                // Runs for each navigation the page makes. Returning false lets the WebView load
                // the URL itself, so a match never blocks navigation.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    socialMediaMatchingList.forEach { matchingSite ->
                        if (url?.startsWith(matchingSite) == true) {
                            matchingViewModel.matchingSuccess()
                        }
                    }
                    return false
                }

                // Fires for every finished page, including the matching page itself.
                override fun onPageFinished(view: WebView?, url: String?) {
                    matchingViewModel.pageLoaded()
                }
            }
            binding.webView.loadUrl(getString(R.string.company_website))
        }

        // Once the first page has loaded, switch to the matching URL a single time
        matchingViewModel.pageLoaded.observe(this) {
            binding?.let { binding ->
                if (isFirstMatching.not())
                    return@observe
                if (it) {
                    binding.webView.loadUrl(source)
                    isFirstMatching = false
                }
            }
        }

        // Screenshot observing starts only when the caller passed true for detectScreenshot.
        if (intent.getBooleanExtra(ARG_DETECT_SCREENSHOT, false)) {
            initScreenshotObserver()
        }
    }
}
