/*
 * Shows a web page in a dialog with a title, a subtitle and a close button, all taken from the
 * fragment arguments. newInstance writes those arguments and onCreateView requires them, so a
 * dialog created without them throws when its view is made.
 */
package com.dalvoza.toyotasmartgo.ui.web_view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.dalvoza.toyotasmartgo.R

/**
 * A video in a dialog: the video's page plays in a web view under a close button, with the
 * video's title and subtitle below it.
 */
class YouTubeDialog : DialogFragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_youtube_dialog, container, false)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.title).text = args.getString(ARG_TITLE)
        view.findViewById<TextView>(R.id.subtitle).text = args.getString(ARG_SUBTITLE)
        view.findViewById<View>(R.id.close_button).setOnClickListener { dismiss() }
        view.findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps the links the page opens inside this web view.
            webViewClient = WebViewClient()
            loadUrl(args.getString(ARG_URL).orEmpty())
        }
        return view
    }

    companion object {
        /**
         * The keys are private, so newInstance is the only writer and onCreateView the only
         * reader.
         */
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        private const val ARG_SUBTITLE = "subtitle"

        fun newInstance(url: String, title: String, subtitle: String) = YouTubeDialog().apply {
            arguments = bundleOf(ARG_URL to url, ARG_TITLE to title, ARG_SUBTITLE to subtitle)
        }
    }
}
