/*
 * Reads the saved car, the appointment data and two PDF links from the launching intent. It shows
 * the car's model, engine and colour, and wires each button to a listener. The companion's static
 * handlers take the activity as a parameter and read the fields that initView fills, so they rely
 * on initView having run. The home and detail handlers finish this screen; the others leave it on
 * the stack beneath the next one.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.add_success

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivityHelper
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.MainActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiLocationCheckWebViewActivity
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.favorite.add_success.data.FavoriteCarAddSuccessVo
import com.dalvoza.toyotasmartgo.ui.main.favorite.detail.CarFavoriteDetailActivity
import com.dalvoza.toyotasmartgo.ui.main.favorite.share.CarFavoritePDFReaderActivity
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo
import com.dalvoza.toyotasmartgo.ui.main.settings.SettingsFragment
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCarModelAddSuccessBinding

/**
 * Shown once a car has been added to the favourites: the saved choice, its PDF (download or
 * share), and the ways on from here.
 */
@AndroidEntryPoint
class CarModelAddSuccessActivity : Hilt_CarModelAddSuccessActivity<ActivityCarModelAddSuccessBinding>() {

    private val viewModel: CarModelAddSuccessViewModel by viewModels()

    /**
     * Filled from the intent in initView; each stays null when its extra is absent.
     */
    private var addSuccessVo: FavoriteCarAddSuccessVo? = null
    private var carModelInfo: OrderCarAppointmentVo? = null
    /**
     * sharePdfUrl is both the text that gets shared and, together with downloadPdfUrl, what the
     * PDF reader receives.
     */
    private var sharePdfUrl: String? = null
    private var downloadPdfUrl: String? = null

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initViewBinding(): ActivityCarModelAddSuccessBinding =
        ActivityCarModelAddSuccessBinding.inflate(layoutInflater)

    /**
     * From API 33 the parcelables are read through BaseActivityHelper. Below that, the deprecated
     * getParcelableExtra is used with the keys that start writes.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            addSuccessVo = BaseActivityHelper.getAddSuccessVoExtra(intent) as FavoriteCarAddSuccessVo?
            carModelInfo = BaseActivityHelper.getOrderCarAppointmentVoExtra(intent) as OrderCarAppointmentVo?
        } else {
            @Suppress("DEPRECATION")
            addSuccessVo = intent.getParcelableExtra(ARG_ADD_SUCCESS_VO)
            @Suppress("DEPRECATION")
            carModelInfo = intent.getParcelableExtra(ARG_CAR_MODEL_INFO)
        }
        // Plain strings need no version split; an absent extra reads as null.
        sharePdfUrl = intent.getStringExtra(ARG_SHARE_PDF_URL)
        downloadPdfUrl = intent.getStringExtra(ARG_DOWNLOAD_PDF_URL)
        // Copied to a local val, so the listeners below all capture the one value read here.
        val vo = addSuccessVo
        binding?.let {
            it.llRoot.adjustEdgeToEdge()
            setAppBar(it.appBar.tbDefault, getString(R.string.car_favorite_title), R.drawable.icon_close)
            // Absent parts are dropped instead of shown as "null". A model and a colour with no
            // engine give two lines.
            it.tvContent.text = listOfNotNull(vo?.carModelName, vo?.engineName, vo?.colorName).joinToString("\n")
            // The last argument tells apart two buttons that share one listener class. The same
            // 0/1 pairing is used for the action and favourite listeners below.
            it.btnDownloadPdf.setOnClickListener(AddSuccessAppointmentListener(this, vo?.carModelName, carModelInfo?.carNo, carModelInfo, 0))
            it.btnSharePdf.setOnClickListener(AddSuccessAppointmentListener(this, vo?.carModelName, carModelInfo?.carNo, carModelInfo, 1))
            it.btnAiLocationCheck.setOnClickListener(AddSuccessActionListener(this, 0))
            it.btnHome.setOnClickListener(AddSuccessActionListener(this, 1))
            it.btnInstantAppointment.setOnClickListener(AddSuccessFavoriteListener(this, vo, 0))
            it.btnFavoriteDetail.setOnClickListener(AddSuccessFavoriteListener(this, vo, 1))
            // This lambda reads the carModelInfo field at click time, while vo was fixed above.
            it.btnOrderAppointment.setOnClickListener { view -> onAppointmentClick(vo, this, carModelInfo, view) }
        }
    }

    companion object {
        const val ARG_ADD_SUCCESS_VO = "addSuccessVo"
        const val ARG_CAR_MODEL_INFO = "argOrderCarAppointmentVo"
        const val ARG_SHARE_PDF_URL = "sharePdfUrl"
        const val ARG_DOWNLOAD_PDF_URL = "downloadPdfUrl"

        /**
         * All four extras are put even when null, and initView then reads them back as null.
         */
        fun start(
            context: Context,
            addSuccessVo: FavoriteCarAddSuccessVo,
            carModelInfo: OrderCarAppointmentVo?,
            sharePdfUrl: String?,
            downloadPdfUrl: String?
        ) {
            context.startActivity(Intent(context, CarModelAddSuccessActivity::class.java).apply {
                putExtra(ARG_ADD_SUCCESS_VO, addSuccessVo)
                putExtra(ARG_CAR_MODEL_INFO, carModelInfo)
                putExtra(ARG_SHARE_PDF_URL, sharePdfUrl)
                putExtra(ARG_DOWNLOAD_PDF_URL, downloadPdfUrl)
            })
        }

        @JvmStatic
        fun onAiLocationCheckClick(activity: CarModelAddSuccessActivity, view: View) {
            // Both the title and the URL come from string resources; nothing from this screen's
            // data is passed.
            AiLocationCheckWebViewActivity.start(
                activity,
                activity.getString(R.string.favorite_ai_location_check),
                activity.getString(R.string.jv_check_ai_arrive_store_location_time_url)
            )
        }

        /**
         * Back to the tab the favourites were opened from: Settings when the user came from
         * there, else Home.
         */
        @JvmStatic
        fun onHomeClick(activity: CarModelAddSuccessActivity, view: View) {
            // favoriteCarEntrance is compared with SettingsFragment's simple class name. Any other
            // value, including null, lands on Home.
            val fromSettings = activity.viewModel.favoriteCarEntrance == SettingsFragment::class.java.simpleName
            // Set on the companion before the start, so the tab choice is already in place when
            // MainActivity comes forward.
            MainActivity.expectedTabId = if (fromSettings) R.id.navSettings else R.id.navHome
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on the stack and removes the
            // screens above it, instead of creating a new one. finish then closes this screen as
            // well.
            activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            activity.finish()
        }

        @JvmStatic
        fun onDownloadPdfClick(
            activity: CarModelAddSuccessActivity,
            carModelName: String?,
            carModelCode: String?,
            appointmentVo: OrderCarAppointmentVo?,
            view: View
        ) {
            // Passes the share and download links held by the activity, together with the model
            // name.
            CarFavoritePDFReaderActivity.start(activity, activity.sharePdfUrl, activity.downloadPdfUrl, carModelName)
        }

        @JvmStatic
        fun onSharePdfClick(
            activity: CarModelAddSuccessActivity,
            carModelName: String?,
            carModelCode: String?,
            appointmentVo: OrderCarAppointmentVo?,
            view: View
        ) {
            // The share text is the message, then the PDF link on a new line. If either is null
            // only the other is sent, and if both are null the text is empty.
            val text = listOfNotNull(activity.addSuccessVo?.shareMessage, activity.sharePdfUrl).joinToString("\n")
            // Sent as plain text through the system chooser, so the user picks the target app each
            // time.
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.favorite_pdf_share_title)))
        }

        @JvmStatic
        fun onInstantAppointmentClick(activity: CarModelAddSuccessActivity, vo: FavoriteCarAddSuccessVo?, view: View) {
            // The car name comes from the appointment data, while the engine comes from the saved
            // car.
            InstantAppointmentActivity.start(activity, activity.carModelInfo?.carName, vo?.engineName)
        }

        @JvmStatic
        fun onFavoriteDetailClick(activity: CarModelAddSuccessActivity, vo: FavoriteCarAddSuccessVo?, view: View) {
            // favoriteDataId becomes a string, and a null id stays null. This screen then
            // finishes, so going back from the detail skips it.
            CarFavoriteDetailActivity.start(activity, vo?.favoriteDataId?.toString())
            activity.finish()
        }

        @JvmStatic
        fun onAppointmentClick(
            vo: FavoriteCarAddSuccessVo?,
            activity: CarModelAddSuccessActivity,
            appointmentVo: OrderCarAppointmentVo?,
            view: View
        ) {
            // Starts the booking with the appointment data from the intent, which may be null.
            OrderCarAppointmentActivity.start(activity, appointmentVo)
        }
    }
}
