/*
 * Shows the outcome of a test-drive or instant appointment and sends the user on from there.
 * Callers open it through the companion start method, which puts the appointment type, optional
 * detail and route, and the success flag into intent extras. The view model exposes observable
 * type, success flag, detail and route resource, which initView reads to fill in texts, images and
 * button actions. initViewBinding must build the binding from the inflated layout before initView
 * runs. Every button action logs an analytics event through the view model before it navigates or
 * closes, and some actions finish only this screen while others finish the whole affinity.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.AppointmentDetailVo
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.AppointmentType
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.RouteResourceVo
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.route_dialog.TestDriveRouteDialog
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.route_dialog.TestDriveRouteVo
import com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryListActivity
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.custom_view.CenterImageSpan
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import dagger.hilt.android.AndroidEntryPoint
import databinding.TestDriveAppointmentResultBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.subscribeBy

@AndroidEntryPoint
class TestDriveAppointmentResultActivity: Hilt_TestDriveAppointmentResultActivity<TestDriveAppointmentResultBinding>() {

    /**
     * Extra keys under which start stores its arguments in the launch intent.
     */
    companion object {
        const val ARG_APPOINTMENT_TYPE = "appointmentType"
        const val ARG_APPOINTMENT_DETAIL = "appointmentDetail"
        const val ARG_ROUTE_RESOURCE = "routeResource"
        const val ARG_RESULT = "result"

        /**
         * Detail and route default to null but are still put, so all four keys are always present.
         * The result flag has no default and must be given.
         */
        fun start(
            context: Context,
            appointmentType: AppointmentType,
            detail: AppointmentDetailVo? = null,
            route: RouteResourceVo? = null,
            result: Boolean
        ) {
            val intent = Intent(context, TestDriveAppointmentResultActivity::class.java).apply {
                putExtra(ARG_APPOINTMENT_TYPE, appointmentType)
                putExtra(ARG_APPOINTMENT_DETAIL, detail)
                putExtra(ARG_ROUTE_RESOURCE, route)
                putExtra(ARG_RESULT, result)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Created lazily and scoped to this activity, so it survives configuration changes.
     */
    private val viewModel by viewModels<TestDriveAppointmentResultViewModel>()

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Inflates with no parent, so no parent layout params are applied. Each required view is
     * looked up in a fixed order, and the run block is left at the first missing one.
     */
    override fun initViewBinding(): TestDriveAppointmentResultBinding {
        val view = layoutInflater.inflate(R.layout.activity_test_drive_appointment_result, null, false)
        // Id of the view being looked up, reported when it is missing
        var id = R.id.primaryButton
        run {
            val primaryButton = view.findViewById<Button>(id) ?: return@run
            id = R.id.secondaryButton
            val secondaryButton = view.findViewById<Button>(id) ?: return@run
            id = R.id.routeButton
            val routeButton = view.findViewById<Button>(id) ?: return@run
            // The root view is cast directly, so a layout whose root is not a ConstraintLayout
            // throws ClassCastException here.
            val clRoot = view as ConstraintLayout
            id = R.id.imbClose
            val imbClose = view.findViewById<ImageButton>(id) ?: return@run
            id = R.id.resultImage
            val resultImage = view.findViewById<ShapeableImageView>(id) ?: return@run
            id = R.id.llAppointmentDetail
            val llAppointmentDetail = view.findViewById<LinearLayoutCompat>(id) ?: return@run
            id = R.id.dateText
            val dateText = view.findViewById<MaterialTextView>(id) ?: return@run
            id = R.id.dealerText
            val dealerText = view.findViewById<MaterialTextView>(id) ?: return@run
            id = R.id.timeText
            val timeText = view.findViewById<MaterialTextView>(id) ?: return@run
            id = R.id.detailTitleText
            // This view is checked for presence but is not passed to the binding.
            view.findViewById<MaterialTextView>(id) ?: return@run
            id = R.id.carText
            val carText = view.findViewById<MaterialTextView>(id) ?: return@run
            id = R.id.tvResultContent
            val tvResultContent = view.findViewById<TextView>(id) ?: return@run
            id = R.id.resultTitle
            val resultTitle = view.findViewById<TextView>(id) ?: return@run
            // This return leaves initViewBinding itself, so the throw below is reached only
            // through a return@run.
            return TestDriveAppointmentResultBinding(
                clRoot, primaryButton, secondaryButton, routeButton, clRoot,
                imbClose, resultImage, llAppointmentDetail, dateText, dealerText, timeText, carText,
                tvResultContent, resultTitle
            )
        }
        // The message names the id that was being looked up when the run block stopped.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun initView(inState: Bundle?) {
        // Nothing is set up if the base class holds no binding.
        val binding = binding ?: return
        adjustEdgeToEdge(binding.clRoot)

        // Runs again on every type emission and reads the success flag and detail as they are at
        // that moment. They appear on screen only if they already hold values when the type
        // arrives. A null or false flag takes the failure branch.
        viewModel.appointmentType.observe(this) { type ->
            val result  = viewModel.isSuccess.value
            val detail  = viewModel.appointmentDetail.value
            if (result == true) {
                getString(R.string.appointment_success_title).also { binding.resultTitle.text = it }
                getString(R.string.appointment_success_content).also { binding.tvResultContent.text = it }
                binding.resultImage.setImageResource(R.drawable.placeholder_appointment_success)

                // For model "A" and engine "B", this builds "A  •  B", where the bullet is an
                // image span centred over one space character. A missing name becomes an empty
                // string.
                binding.carText.text = SpannableStringBuilder().apply {
                    append(detail?.carModelName ?: "")
                    append("  ")
                    append(SpannableString(" ").also {
                        // The span covers index 0 to 1, the whole one-character string, so the
                        // space is drawn as the icon.
                        it.setSpan(CenterImageSpan(this@TestDriveAppointmentResultActivity, R.drawable.ic_bullet_simple_16), 0, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    })
                    append("  ")
                    append(detail?.carEngineName ?: "")
                }
                // Missing date or week fields become empty strings instead of the text "null".
                binding.dateText.text = getString(R.string.format_date, (detail?.date ?: ""), (detail?.week ?: ""))
                binding.timeText.text = detail?.time ?: ""
                binding.dealerText.text = getString(R.string.format_date, detail?.dealerName ?: "", detail?.branchName ?: "")
            } else {
                getString(R.string.appointment_failure_title).also { binding.resultTitle.text = it }
                getString(R.string.appointment_failure_content).also { binding.tvResultContent.text = it }
                binding.resultImage.setImageResource(R.drawable.placeholder_appointment_failure)
            }
            // TEST_DRIVE gets the same buttons whatever the result, and its detail block keeps its
            // layout visibility. Any other type leaves both buttons with their layout text and no
            // click listener.
            when (type) {
                AppointmentType.TEST_DRIVE -> {
                    binding.imbClose.visibility = View.VISIBLE

                    binding.primaryButton.also {
                        it.text = getString(R.string.view_appointment_record)
                        it.setOnClickListener {
                            intentToAppointmentHistory()
                        }
                    }
                    binding.secondaryButton.also {
                        it.text = getString(R.string.back_home)
                        it.setOnClickListener {
                            backToHome()
                        }
                    }
                }
                AppointmentType.INSTANT -> {
                    binding.imbClose.visibility = View.GONE
                    // On instant success the detail block replaces the result content text. On
                    // failure the user can pick a new time or contact the dealer.
                    if (result == true) {
                        binding.llAppointmentDetail.visibility = View.VISIBLE
                        binding.tvResultContent.visibility = View.GONE
                        binding.primaryButton.also {
                            it.text = getString(R.string.view_appointment_record)
                            it.setOnClickListener {
                                intentToAppointmentHistory()
                            }
                        }
                        binding.secondaryButton.also {
                            it.text = getString(R.string.back_home)
                            it.setOnClickListener {
                                backToHome()
                            }
                        }
                    } else {
                        binding.primaryButton.also {
                            it.text = getString(R.string.reselect_appointment)
                            it.setOnClickListener {
                                reselectAppointment()
                            }
                        }
                        binding.secondaryButton.also {
                            it.text = getString(R.string.contact_us)
                            it.setOnClickListener {
                                // Passes the detail captured by this emission, not the detail
                                // current at click time.
                                intentToContact(detail)
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        // The list holds the short route first, marked true, then the long route, marked false. A
        // missing route is left out.
        viewModel.routeResource.observe(this) { resource ->
            val routeVoList = mutableListOf<TestDriveRouteVo.TestDriveRouteData>().apply {
                resource?.testRideShort?.let {
                    add(TestDriveRouteVo.TestDriveRouteData(it, true))
                }
                resource?.testRideLong?.let {
                    add(TestDriveRouteVo.TestDriveRouteData(it, false))
                }
            }
            val routeVo = TestDriveRouteVo(routeVoList)
            // The button is shown for any non-null resource, even when both routes are missing and
            // the dialog list would be empty. A later null emission does not hide it again.
            val isVisible = resource != null
            if (isVisible) {
                binding.routeButton.also {
                    it.visibility = View.VISIBLE
                    it.text = getString(R.string.view_test_ride_route)
                    it.setOnClickListener {
                        // A new dialog is built on each click from the route list captured by this
                        // emission.
                        val testDriveRouteDialog = TestDriveRouteDialog.newInstance(routeVo)
                        showDialog(testDriveRouteDialog)
                    }
                }
            }
        }

        // The close-button subscription is kept in viewCompositeDisposable so it can be disposed
        // along with the view's other subscriptions.
        viewCompositeDisposable.add(
            binding.imbClose.clicks().subscribeBy {
                backToHome()
            }
        )
    }

    /**
     * finishAffinity closes this screen and the activities below it that share its affinity, so
     * going back from the history list does not return here.
     */
    private fun intentToAppointmentHistory() {
        viewModel.sendEventLog(this, FaEvent.TestDriveAppointment.ReservationInfoViewRecord)
        AppointmentHistoryListActivity.start(this)
        finishAffinity()
    }

    /**
     * Reopens the appointment form with the model, engine and service from the detail. Null values
     * are passed when the detail is missing. Only this screen is finished.
     */
    private fun intentToContact(detail: AppointmentDetailVo?) {
        viewModel.sendEventLog(this, FaEvent.InstantAppointment.ReservationNowFailureContact)
        TestDriveAppointmentActivity.start(this, detail?.carModelName, detail?.carEngineName, detail?.service)
        finish()
    }

    /**
     * Only this screen is finished, so the user returns to whatever is below it in the back stack.
     */
    private fun reselectAppointment() {
        viewModel.sendEventLog(this, FaEvent.InstantAppointment.ReservationNowFailureReselect)
        finish()
    }

    /**
     * Both the secondary button and the close button use this, so both log the same back-home
     * event before the affinity is finished.
     */
    private fun backToHome() {
        viewModel.sendEventLog(this, FaEvent.TestDriveAppointment.ReservationInfoBackHome)
        finishAffinity()
    }
}
