/*
 * Runs the instant appointment flow in one activity. A service-selection fragment is shown first,
 * and the activity's InstantAppointmentViewModel drives later steps through view events and
 * LiveData. The instant path swaps in an info fragment, while the normal path hands off to
 * TestDriveAppointmentActivity. When appointment request data is posted, the view model is asked
 * to send an OTP; a success event then opens OtpVerificationActivity, and only an OK result from
 * it calls applyAppointment(). The appointment result opens TestDriveAppointmentResultActivity,
 * and this activity finishes only when a non-null result arrives.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.ui.binding.ConstraintPanelBinding
import app.ui.binding.SearchToolbarBinding
import androidx.viewbinding.ViewBindings as c_2
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.auth.OtpVerificationActivity
import com.dalvoza.toyotasmartgo.ui.main.fast_order.info.InstantAppointmentInfoFragment
import com.dalvoza.toyotasmartgo.ui.main.fast_order.service.InstantAppointmentServiceFragment
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentResultActivity
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.AppointmentDetailVo
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.AppointmentType
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InstantAppointmentActivity :
    Hilt_InstantAppointmentActivity<ConstraintPanelBinding>() {

    companion object {
        /**
         * Keys for the optional car model and engine type. start() stores null for either one when
         * the caller omits it.
         */
        const val ARG_CAR_NAME = "car_model"
        const val ARG_ENGINE_TYPE = "engine_type"

        fun start(context: Context, carModel: String? = null, engineType: String? = null) {
            Intent(context, InstantAppointmentActivity::class.java)
                .putExtra(ARG_CAR_NAME, carModel)
                .putExtra(ARG_ENGINE_TYPE, engineType)
                .let(context::startActivity)
        }
    }

    /**
     * Scoped to this activity, so fragments in fragment_container that request the activity's view
     * model share this instance.
     */
    private val viewModel: InstantAppointmentViewModel by viewModels()

    /**
     * This is a property initializer, so registration happens during construction, which satisfies
     * the AndroidX rule that result launchers are registered before the activity starts. Any
     * result other than RESULT_OK, such as backing out of the OTP screen, leaves the appointment
     * unapplied.
     */
    private val verifyOtpLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) viewModel.applyAppointment()
        }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initViewBinding(): ConstraintPanelBinding {
        val view = layoutInflater.inflate(R.layout.constraint_panel, null, false)
        // Id reported when a required child view is missing
        var missingId = R.id.included_toolbar
        // The root is cast to ConstraintLayout. The toolbar is checked before fragment_container,
        // and missingId names whichever required view is absent first.
        val toolbarView = c_2.findChildViewById<View>(view, R.id.included_toolbar)
        if (toolbarView != null) {
            val toolbarBinding = SearchToolbarBinding.bindAppBar(toolbarView)
            val layout = view as ConstraintLayout
            if ((c_2.findChildViewById<View>(view, R.id.fragment_container) as FragmentContainerView?) != null) {
                return ConstraintPanelBinding(layout, toolbarBinding, layout)
            }
            missingId = R.id.fragment_container
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun handleViewEvent(event: ViewEvent) {
        // The base handler runs first for every event. The when below only adds this screen's
        // events and ignores all others.
        super.handleViewEvent(event)
        when (event) {
            is InstantAppointmentViewEvent.RedirectToInstantAppointment -> {
                // With addToBackStack = true, back returns to the service fragment instead of
                // skipping past it.
                safeCommit(
                    replaceFragment(
                        R.id.fragment_container,
                        InstantAppointmentInfoFragment.newInstance(
                            viewModel.carModelName,
                            viewModel.carEngine
                        ),
                        addToBackStack = true
                    )
                )
            }

            is InstantAppointmentViewEvent.RedirectToNormalAppointment -> {
                // Passes the model, engine and chosen service, so the normal booking screen opens
                // with the same selection already made.
                TestDriveAppointmentActivity.start(
                    this,
                    viewModel.carModelName,
                    viewModel.carEngine,
                    viewModel.carService
                )
            }

            is InstantAppointmentViewEvent.SendOtpSuccess -> {
                verifyOtpLauncher.launch(
                    OtpVerificationActivity.createIntent(this, viewModel.userPhone)
                )
            }
            else -> {}
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            it.rootView.apply {
                adjustEdgeToEdge()
            }

            it.includedToolbar.tbDefault.apply {
                setAppBar(this, getString(R.string.menu_instant_order), R.drawable.ic_action_back)
            }

            // Runs only on first creation. After recreation the fragment manager restores the
            // current fragment, and replacing it here would send the flow back to the service
            // step.
            if (savedInstanceState == null) safeCommit(
                replaceFragment(
                    containerViewId = R.id.fragment_container,
                    fragment = InstantAppointmentServiceFragment.newInstance(
                        viewModel.selectedCarModelName.value,
                        viewModel.defaultEngineType.value
                    ),
                    addToBackStack = false
                )
            )
        }

        // Each new request value triggers sendOtp(). The posted value itself is not read here.
        viewModel.appointmentReqData.observe(this) { viewModel.sendOtp() }

        // A null result still opens the result screen, with details rebuilt from the selected
        // service data and a final argument of false. A non-null result is passed as is, with
        // true.
        viewModel.appointmentResult.observe(this) { data ->
            val serviceData = viewModel.serviceData.value
            TestDriveAppointmentResultActivity.start(
                this,
                AppointmentType.INSTANT,
                data ?: AppointmentDetailVo(
                    serviceData?.carModel,
                    serviceData?.carEngine,
                    serviceData?.service
                ),
                viewModel.routeResource,
                data != null
            )
            // On failure this activity stays open, so the user can come back to it from the result
            // screen.
            if (data != null) finish()
        }
    }
}
