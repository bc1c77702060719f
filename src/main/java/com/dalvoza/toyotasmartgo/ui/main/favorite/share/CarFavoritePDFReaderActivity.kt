/*
 * Shows a PDF page in a WebView and lets the user download the PDF and share it. start() puts
 * three extras in the intent, and initView reads them back: it loads the viewing URL and keeps the
 * download URL and car name in fields for later. The bottom button calls downLoadPdf, which asks
 * the view model to fetch the file. Below Android R, the storage permissions are requested first
 * and the download runs from the launcher callback. When the view model sends PdfDownLoadSuccess,
 * handleViewEvent passes the saved file to sharePdfFile, which opens a share chooser through
 * FileProvider.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.share

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBindings as c
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView
import com.dalvoza.toyotasmartgo.ui.util.getCurrentDateTime
import databinding.ActivityCarFavoritePdfReaderBinding
import app.ui.binding.SearchToolbarBinding
import java.io.File

class CarFavoritePDFReaderActivity :
    BaseActivity<ActivityCarFavoritePdfReaderBinding>() {
    /**
     * Scoped to this activity by viewModels() and returned from getViewModel for the base class.
     */
    private val pdfViewModel: CarFavoritePDFReaderViewModel by viewModels()
    /**
     * Null when the intent carried no download URL, and in that case downLoadPdf does nothing.
     */
    private var pdfDownLoadUrl: String? = null
    /**
     * A null name is written into the file name as the text "null" by the string template.
     */
    private var carName: String? = null
    override fun getViewModel(): BaseViewModel = pdfViewModel

    companion object {
        const val ARG_PDF_URL = "pdfUrl"
        const val ARG_PDF_DOWNLOAD_URL = "pdfDownLoadUrl"
        const val ARG_CAR_NAME = "carName"
        /**
         * Any argument may be null. A null pdfUrl becomes an empty string in initView.
         */
        fun start(
            context: Context,
            pdfUrl: String?,
            pdfDownLoadUrl: String?,
            carName: String?
        ) {
            context.startActivity(Intent(context, CarFavoritePDFReaderActivity::class.java).apply {
                putExtra(ARG_PDF_URL, pdfUrl)
                putExtra(ARG_PDF_DOWNLOAD_URL, pdfDownLoadUrl)
                putExtra(ARG_CAR_NAME, carName)
            })
        }
    }

    /**
     * Registered when the activity is constructed, because Activity Result launchers must be
     * registered before the activity starts. If 2 permissions are requested and only 1 is granted,
     * the filtered size is 1, which does not equal 2, so nothing is downloaded.
     */
    private val externalStorageLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        val granted = results.filter { it.value }
        if (granted.size == results.size) {
            downLoadPdf()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing URL becomes an empty string so that loadUrl always gets a non-null value.
        val pdfUrl = intent.getStringExtra(ARG_PDF_URL) ?: ""
        pdfDownLoadUrl = intent.getStringExtra(ARG_PDF_DOWNLOAD_URL)
        carName = intent.getStringExtra(ARG_CAR_NAME)

        binding?.run {
            llRoot.adjustEdgeToEdge()
            setAppBar(
                appBar.tbDefault,
                getString(R.string.favorite_pdf_reader_title),
                R.drawable.ic_back
            )
            with(webView) {
                settings.javaScriptEnabled = false
                loadUrl(pdfUrl)
            }

            bottomButton.btnPrimary?.setOnClickListener {
                // From Android R onward the download starts directly. Earlier versions first ask
                // for both storage permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    downLoadPdf()
                } else {
                    externalStorageLauncher.launch(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                }
            }
        }
    }

    override fun handleViewEvent(event: ViewEvent) {
        super.handleViewEvent(event)
        when (event) {
            is CarFavoritePDFReaderViewEvent.PdfDownLoadSuccess -> {
                // pdfUri holds the absolute file path sent by the view model, so it is wrapped
                // directly in a File.
                val file = File(event.pdfUri)
                sharePdfFile(file)
            }
            else -> {}
        }
    }

    private fun downLoadPdf() {
        val currentDateTime = getCurrentDateTime()
        // For a car name X and a date-time string T, the name is the fixed prefix, then _X_T, then
        // .pdf.
        val fileName = "我的收藏單_${carName}_${currentDateTime}.pdf"
        pdfDownLoadUrl?.let { pdfViewModel.downloadAndSharePdf(it, fileName) }
    }

    // 分享 PDF 檔案
    private fun sharePdfFile(file: File) {
        // The package name is used as the FileProvider authority. getUriForFile throws if the file
        // is not under a path that this provider is configured to share.
        val authority = packageName ?: return
        val uri = FileProvider.getUriForFile(this, authority, file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the app the user picks read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, "分享 PDF"))
    }

    override fun initViewBinding(): ActivityCarFavoritePdfReaderBinding {
        // Inflated without a parent, so this view becomes the binding root.
        val view: View = layoutInflater.inflate(2131492900, null, false)
        // id of the child view that is checked; reported if it is missing
        var missingId = 2131296341
        // Required children are looked up in order, and missingId is updated before each lookup so
        // the exception names the first one absent.
        val appBarView = c.findChildViewById<View>(view, 2131296341)
        if (appBarView != null) {
            val appBar = SearchToolbarBinding.bindAppBar(appBarView)
            missingId = 2131296353
            val bottomButton = c.findChildViewById<View>(view, 2131296353) as BottomButtonView?
            if (bottomButton != null) {
                // The root itself is the LinearLayout and is passed as both the root and llRoot.
                val llRoot = view as LinearLayout
                missingId = 2131297474
                val webView = c.findChildViewById<View>(view, 2131297474) as WebView?
                if (webView != null) {
                    return ActivityCarFavoritePdfReaderBinding(llRoot, appBar, bottomButton, llRoot, webView)
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
