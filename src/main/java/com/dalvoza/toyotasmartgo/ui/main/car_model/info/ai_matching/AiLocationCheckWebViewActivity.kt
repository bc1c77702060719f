/*
 * Shows the AI location check web page and hands off to the AI matching page once a matching URL
 * is known. The view model starts its check on creation. When it needs a location, it emits city
 * and then area select events, which this activity shows as radio sheets whose choices are written
 * back into the view model. A non-empty matchingUrl starts AiMatchingWebViewActivity with that URL
 * and closes this screen.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioGroupSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAiLocationCheckWebViewBinding

@AndroidEntryPoint
class AiLocationCheckWebViewActivity : Hilt_AiLocationCheckWebViewActivity<ActivityAiLocationCheckWebViewBinding>() {

    companion object {
        val ARG_TITLE = "title"
        val ARG_SOURCE_URL = "source_url"
        val ARG_DETECT_SCREENSHOT = "detect_screenshot"
        /**
         * Title and URL may be null here; initView turns missing values into empty strings, and
         * screenshot detection stays off unless requested.
         */
        fun start(context: Context, title: String?, sourceUrl: String?, detectScreenshot: Boolean = false) {
            context.startActivity(
                Intent(context, AiLocationCheckWebViewActivity::class.java)
                    .putExtra(ARG_TITLE, title)
                    .putExtra(ARG_SOURCE_URL, sourceUrl)
                    .putExtra(ARG_DETECT_SCREENSHOT, detectScreenshot)
            )
        }
    }

    private val viewModel: AiLocationCheckWebViewViewModel by viewModels()

    override fun initViewBinding(): ActivityAiLocationCheckWebViewBinding {
        return ActivityAiLocationCheckWebViewBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.run {
            adjustEdgeToEdge(llRoot)
            val title = intent.getStringExtra(ARG_TITLE) ?: ""
            val sourceUrl = intent.getStringExtra(ARG_SOURCE_URL) ?: ""
            setAppBar(
                toolbar.tbDefault,
                title,
                R.drawable.ic_close
            )
            // JavaScript is enabled for the loaded page, and the overview and wide viewport
            // settings let the page use its own viewport width and zoom out to fit the screen.
            webView.settings.javaScriptEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.loadUrl(sourceUrl)
        }
        // A null or empty URL is ignored; finishing right after the start keeps this screen off
        // the back stack, so going back skips it.
        viewModel.matchingUrl.observe(this) {
            if (!it.isNullOrEmpty()) {
                AiMatchingWebViewActivity.start(
                    this,
                    getString(R.string.ai_matching_bottom_name),
                    it
                )
                finish()
            }
        }
        viewModel.sendEventLog(this, FaEvent.AIMatchingShow)

        // The screenshot observer is set up only when the caller asked for it through the start
        // extra.
        if (intent.getBooleanExtra(ARG_DETECT_SCREENSHOT, false)) {
            initScreenshotObserver()
        }
    }

    override fun handleViewEvent(event: ViewEvent) {
        super.handleViewEvent(event)
        when (event) {
            is AiLocationCheckWebViewEvent.ShowCitySelectDialog -> {
                // An empty list is shown if no city list has loaded; picking a city sets
                // viewModel.city, whose setter builds the area list and asks for the area sheet.
                val dialog =
                    RadioGroupSheetDialogFragment.newInstance(
                        getString(R.string.select), viewModel.cityList ?: emptyList(), "",
                        isAiMatching = true
                    ) {
                        viewModel.city = it
                    }
                showDialog(dialog)
            }

            is AiLocationCheckWebViewEvent.ShowAreaSelectDialog -> {
                // Picking an area sets viewModel.area, which sends the district matching request
                // using the city chosen before.
                val dialog =
                    RadioGroupSheetDialogFragment.newInstance(
                        getString(R.string.select), viewModel.areaList ?: emptyList(), "",
                        isAiMatching = true
                    ) {
                        viewModel.area = it
                    }
                showDialog(dialog, "ShowAreaSelectDialog")
            }

            else -> {}
        }
    }

    override fun getViewModel(): BaseViewModel = viewModel
}
