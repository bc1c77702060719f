/*
 * Shows one appointment's details: a view model publishes the appointment through LiveData, and an
 * observer fills text views, rebuilds a list of title and content rows, and places a fixed map of
 * the dealer site. The map arrives separately through getMapAsync, so camera and marker placement
 * run both on every data update and from the map callbacks; whichever of data or map arrives
 * second does the visible work. Both map helpers read the view model's latest value and quietly
 * skip while the map or the coordinates are missing. The companion start helper puts the
 * appointment id in the launch intent under ARG_ID.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import binding.ActivityAppointmentHistoryBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.appointment_history.AppointmentStatus
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceType
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.custom_view.CenterImageSpan
import com.dalvoza.toyotasmartgo.ui.util.custom_view.SimpleTitleContentView
import com.dalvoza.toyotasmartgo.ui.util.maskEmail
import com.dalvoza.toyotasmartgo.ui.util.maskName
import com.dalvoza.toyotasmartgo.ui.util.maskPhone
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements both map callbacks so that onMapReady can register this same object for the
 * map-loaded event.
 */
@AndroidEntryPoint
class AppointmentHistoryActivity : Hilt_AppointmentHistoryActivity<ActivityAppointmentHistoryBinding>(),
    OnMapReadyCallback,
    GoogleMap.OnMapLoadedCallback {
    /**
     * Created lazily by viewModels(), so it outlives configuration changes; its
     * appointmentHistoryInfo is the only source for both the views and the map helpers.
     */
    private val viewModel: AppointmentHistoryViewModel by viewModels()

    /**
     * Null until onMapReady runs; the helpers use safe calls on it, so calls made earlier do
     * nothing.
     */
    private var mMap: GoogleMap? = null

    /**
     * Holds the last marker added so that drawUserMarker can remove it first; without this, each
     * data update and each map load would stack another marker on the site.
     */
    private var userMarker: Marker? = null

    /**
     * Draws a drawable resource at its intrinsic size into an ARGB_8888 bitmap, because marker
     * icons take a bitmap rather than a vector drawable. Returns null when getDrawable finds no
     * drawable.
     */
    private fun bitmapDescriptorFromVector(
        context: Context,
        vectorResId: Int
    ): BitmapDescriptor? {
        return ContextCompat.getDrawable(context, vectorResId)?.run {
            // Without bounds the drawable would paint nothing into the bitmap. The drawable needs
            // a positive intrinsic size, because createBitmap rejects a width or height of zero or
            // below.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    private fun drawUserMarker(context: Context) {
        val latitude = viewModel.appointmentHistoryInfo.value?.site?.latitude?.toDoubleOrNull()
        val longitude = viewModel.appointmentHistoryInfo.value?.site?.longitude?.toDoubleOrNull()
        if (latitude != null && longitude != null) {
            val point = LatLng(latitude, longitude)
            userMarker?.remove()
            userMarker = mMap?.addMarker(
                MarkerOptions()
                    .position(point)
                    .zIndex(0f)
                    .icon(bitmapDescriptorFromVector(context, R.drawable.ic_dealer_location))
            )
        }
    }

    /**
     * newLatLng only re-centres the camera and keeps the current zoom. Coordinates are parsed by
     * the same rule as in drawUserMarker.
     */
    private fun moveToUserLocation() {
        val latitude = viewModel.appointmentHistoryInfo.value?.site?.latitude?.toDoubleOrNull()
        val longitude = viewModel.appointmentHistoryInfo.value?.site?.longitude?.toDoubleOrNull()
        if (latitude != null && longitude != null) {
            val latLng = LatLng(latitude, longitude)
            mMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        }
    }

    override fun initViewBinding(): ActivityAppointmentHistoryBinding {
        return ActivityAppointmentHistoryBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Requests the map before registering the observer; the two can finish in either order, and
     * both paths call the map helpers.
     */
    override fun initView(bundle: Bundle?) {
        getBinding()?.run {
            adjustEdgeToEdge(llRoot)
            setAppBar(toolbar.tbDefault, getString(R.string.appointment_detail), R.drawable.ic_back)


            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment
            mapFragment?.getMapAsync(this@AppointmentHistoryActivity)

            // Runs for each new appointment value while the activity is started, and rebuilds
            // every view from that value.
            viewModel.appointmentHistoryInfo.observe(this@AppointmentHistoryActivity) {
                carName.text = it.carName

                // Resource 0 clears the image, so any status other than completed or canceled
                // shows no icon.
                statusImage.setImageResource(
                    when (it.status) {
                        AppointmentStatus.COMPLETED -> R.drawable.ic_order_status_complete
                        AppointmentStatus.CANCELED -> R.drawable.ic_order_status_cancel
                        else -> 0
                    }
                )

                // A null isInstant counts as not instant here and in every later check.
                val appointmentType =
                    if (it.isInstant == true) getString(R.string.instant_appointment_type) else getString(
                        R.string.appointment_appointment_type
                    )

                // The expected times that are there, one a line, for the test drive and visit branches.
                val expectedTimes = listOfNotNull(
                    it.expectedTime?.expectedTime1, it.expectedTime?.expectedTime2, it.expectedTime?.expectedTime3
                ).joinToString("\n")

                // Each service type picks the label and the third row; an unknown or null type
                // leaves all three null.
                var service: String?
                var leftTitle: String?
                var leftValue: String?
                when (it.serviceType) {
                    ServiceType.TEST_DRIVE -> {
                        service = getString(R.string.test_drive_service_type)
                        leftTitle = appointmentType
                        leftValue = expectedTimes
                    }

                    // On-site test drives show the requested location instead of the expected
                    // times.
                    ServiceType.ON_SITE_TEST_DRIVE -> {
                        service = getString(R.string.on_site_test_drive_service_type)
                        leftTitle = getString(R.string.on_site_test_drive_location)

                        leftValue = it.expectedLocation
                    }

                    ServiceType.VISIT -> {
                        service = getString(R.string.visit_service_type)
                        leftTitle = appointmentType
                        leftValue = expectedTimes
                    }

                    else -> {
                        service = null
                        leftTitle = null
                        leftValue = null
                    }
                }

                // Instant appointments are shown as test drives at the reserved time
                if (it.isInstant == true) {
                    // This overrides whatever the service type chose: for example, an instant
                    // VISIT is shown as a test drive with reservedAt in place of the expected
                    // times.
                    service = getString(R.string.test_drive_service_type)
                    leftTitle = appointmentType
                    leftValue = it.reservedAt
                }

                val resultV = SimpleTitleContentView(this@AppointmentHistoryActivity)
                resultV.setTitle(getString(R.string.appointment_result))
                resultV.setContent(it.createdTime.orEmpty())

                val serviceTypeV = SimpleTitleContentView(this@AppointmentHistoryActivity)
                serviceTypeV.setTitle(getString(R.string.appointment_service_type))
                serviceTypeV.setContent(service)
                if (it.isInstant == true) {
                    serviceTypeV.setTypeId(R.drawable.ic_order_status_instant)
                }

                val leftV = SimpleTitleContentView(this@AppointmentHistoryActivity)
                leftV.setTitle(leftTitle)
                leftV.setContent(leftValue)

                val remarkV = SimpleTitleContentView(this@AppointmentHistoryActivity)
                remarkV.setTitle(getString(R.string.appointment_remark))
                remarkV.setContent(it.contactTime.orEmpty())

                val carNumberV = SimpleTitleContentView(this@AppointmentHistoryActivity)
                carNumberV.setTitle(getString(R.string.appointment_car_number))
                carNumberV.setContent(it.engineName)

                // Clearing first keeps a repeated emission from adding the rows twice. The order
                // is car number, result, service type, the type-dependent row, and then the remark
                // row only for non-instant appointments, with setLastItem on whichever row ends
                // the list.
                infoContainer.removeAllViews()
                infoContainer.addView(carNumberV)
                infoContainer.addView(resultV)
                infoContainer.addView(serviceTypeV)
                infoContainer.addView(leftV)
                if (it.isInstant == true) {
                    leftV.setLastItem(true)
                } else {
                    remarkV.setLastItem(true)
                    infoContainer.addView(remarkV)
                }


                // The cancel notice is visible only for instant appointments.
                if (it.isInstant == true) {
                    llCancelText.visibility = View.VISIBLE
                } else {
                    llCancelText.visibility = View.GONE
                }

                // When site is null, the dealer name, address and phone keep whatever text they
                // already had.
                it.site?.let { site ->
                    dealerName.text = SpannableStringBuilder().run {
                        append(site.dealerName.orEmpty())
                        append("  ")
                        append(
                            SpannableString(" ").also { spannableString ->
                                spannableString.setSpan(
                                    CenterImageSpan(
                                        this@AppointmentHistoryActivity,
                                        R.drawable.ic_brand_mark
                                    ),
                                    0,
                                    spannableString.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        )
                        append("  ")
                        append(site.name.orEmpty())
                        this
                    }

                    address.text = site.address
                    phone.text = site.phone
                }

                // Personal details pass through the mask helpers before they are shown.
                userName.text = maskName(it.userName)
                userMobile.text = maskPhone(it.userMobile)
                userEmail.text = maskEmail(it.userEmail)

                // The map area is shown only when both coordinates parse, which is the same test
                // the two map helpers use.
                clMapHolder.visibility =
                    if (it.site?.latitude?.toDoubleOrNull() != null && it.site?.longitude?.toDoubleOrNull() != null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // The listener is replaced on each update and captures that emission's value.
                mapLinkView.setOnClickListener { _ ->
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            // A site without a map link opens nothing
                            Uri.parse(it.site?.mapLink ?: return@setOnClickListener)
                        )
                    )
                }

                // Before onMapReady both calls do nothing; afterwards they keep the camera and the
                // marker in step with the newest data.
                moveToUserLocation()
                drawUserMarker(this@AppointmentHistoryActivity)
            }
        }

    }

    /**
     * Turns off scrolling, zooming, the zoom controls and the my-location button, so the map stays
     * fixed on the site.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.uiSettings.run {
            isScrollGesturesEnabled = false
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = false
            isZoomGesturesEnabled = false
        }
        // Covers the case where appointment data was delivered before the map became available;
        // the marker follows in onMapLoaded.
        moveToUserLocation()
        // Registering here means onMapLoaded, and with it the marker, can only follow a ready map.
        googleMap.setOnMapLoadedCallback(this)
    }

    override fun onMapLoaded() {
        // mMap is already set by onMapReady, so the marker can be added if the appointment data
        // has arrived.
        drawUserMarker(this)
    }

    companion object {
        const val ARG_ID = "id"

        /**
         * Opens the screen from any Context, putting the id, which may be null, under ARG_ID.
         */
        fun start(context: Context, id: Int?) {
            context.startActivity(
                Intent(context, AppointmentHistoryActivity::class.java)
                    .putExtra(ARG_ID, id)
            )
        }
    }
}
