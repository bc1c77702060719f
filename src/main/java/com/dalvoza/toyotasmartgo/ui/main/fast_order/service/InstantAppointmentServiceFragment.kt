/*
 * Runs the first step of the instant appointment flow, where the user picks a car model, an engine
 * and a service from bottom-sheet radio lists. Choices are stored in a view model scoped to this
 * fragment, and observers copy them back into the text fields. The primary button logs an
 * analytics event and then passes the three values to a view model shared with the host activity.
 * Other observers hide the engine field until an engine list exists, enable the service field only
 * once a model is set, and tie the button to the form's validity.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.service

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import binding.FragmentInstantAppointmentServiceBinding
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioGroupSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentViewModel
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent

class InstantAppointmentServiceFragment : Hilt_InstantAppointmentServiceFragment<FragmentInstantAppointmentServiceBinding>(){
    /**
     * Scoped to this fragment, so selections live as long as this fragment's view model store;
     * activityViewModel is shared with the host activity.
     */
    private val serviceViewModel by viewModels<InstantAppointmentServiceViewModel>()
    private val activityViewModel by activityViewModels<InstantAppointmentViewModel>()

    override fun bindFragmentListener(context: Context) {
    }

    override fun initView(bundle: Bundle?) {
        binding?.carModel?.autoCompleteTextView?.setOnClickListener {
            // The current value is passed so the sheet opens with it preselected; a null result is
            // stored as an empty string, which the observer below treats as no model.
            showDialog(RadioGroupSheetDialogFragment.newInstance(getString(R.string.label_select_car_model), serviceViewModel.getCarModels(), serviceViewModel.carModel.value) {
                serviceViewModel.setCarModel(it ?: "")
            })
        }

        binding?.carEngine?.autoCompleteTextView?.setOnClickListener {
            // If the engine list has not loaded yet, the sheet opens with no options.
            showDialog(RadioGroupSheetDialogFragment.newInstance(getString(R.string.label_select_car_engine), serviceViewModel.carEngineList.value ?: listOf(), serviceViewModel.carEngine.value) {
                serviceViewModel.setCarEngine(it ?: "")
            })
        }

        binding?.service?.autoCompleteTextView?.setOnClickListener {
            showDialog(RadioGroupSheetDialogFragment.newInstance(getString(R.string.label_select_service), serviceViewModel.serviceList.value ?: listOf(), serviceViewModel.service.value) {
                serviceViewModel.setService(it ?: "")
            })
        }

        binding?.bottomButton?.btnPrimary?.setOnClickListener {
            // The event is logged before submission, using the same three values that are then
            // submitted.
            serviceViewModel.sendEventLog(requireContext(), FaEvent.InstantAppointment.ReservationNowStep1Next(FaEvent.InstantAppointment.ReservationNowStep1Next.Param(
                serviceViewModel.carModel.value, serviceViewModel.carEngine.value, serviceViewModel.service.value
            )))
            // The shared view model receives the raw LiveData values, which may still be null,
            // plus the instant-service flag computed by serviceViewModel.
            activityViewModel.submitServiceData(serviceViewModel.carModel.value, serviceViewModel.carEngine.value, serviceViewModel.service.value, serviceViewModel.isInstantService())
        }

        serviceViewModel.carModel.observe(viewLifecycleOwner) {
            // Each model change also goes to the shared view model at once, not only when the
            // button is pressed.
            activityViewModel.setCarModelName(it)
            binding?.carModel?.autoCompleteTextView?.setText(it)
        }

        serviceViewModel.carEngine.observe(viewLifecycleOwner) {
            binding?.carEngine?.autoCompleteTextView?.setText(it)
        }

        serviceViewModel.service.observe(viewLifecycleOwner) {
            binding?.service?.autoCompleteTextView?.setText(it)
        }

        serviceViewModel.carEngineList.observe(viewLifecycleOwner) {
            // A null or empty list hides the engine field entirely.
            binding?.carEngine?.isVisible = !it.isNullOrEmpty()
        }

        // A second observer on the same LiveData; both run on each change. With an empty model,
        // for example after a null sheet result, the service field is disabled.
        serviceViewModel.carModel.observe(viewLifecycleOwner) {
            // TextSelectionView's own setEnabled(Boolean?), not View.setEnabled(boolean)
            binding?.service?.setEnabled(!it.isNullOrEmpty() as Boolean?)
        }

        serviceViewModel.isFormValid.observe(viewLifecycleOwner) {
            binding?.bottomButton?.btnPrimary?.isEnabled = it
        }
    }

    override fun getViewModel(): BaseViewModel {
        return serviceViewModel
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): FragmentInstantAppointmentServiceBinding {
        val view = inflater.inflate(R.layout.fragment_instant_appointment_service, container, false)
        // id always holds the last ID looked up, so when a lookup fails the exception names that
        // view; for example, if tsv_car_model is missing, the message gives its resource name.
        var id = R.id.bottom_button
        val bottomButton = androidx.viewbinding.ViewBindings.findChildViewById<BottomButtonView>(view, id)
        if (bottomButton != null) {
            // The layout root must be a ConstraintLayout, or this cast throws.
            val root = view as ConstraintLayout
            id = R.id.ll_content
            // ll_content must exist but is not kept in the binding.
            if (androidx.viewbinding.ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) != null) {
                id = R.id.tsv_car_engine
                val carEngine = androidx.viewbinding.ViewBindings.findChildViewById<TextSelectionView>(view, id)
                if (carEngine != null) {
                    id = R.id.tsv_car_model
                    val carModel = androidx.viewbinding.ViewBindings.findChildViewById<TextSelectionView>(view, id)
                    if (carModel != null) {
                        id = R.id.tsv_service
                        val service = androidx.viewbinding.ViewBindings.findChildViewById<TextSelectionView>(view, id)
                        if (service != null) {
                            return FragmentInstantAppointmentServiceBinding(root, bottomButton, carEngine, carModel, service)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val ARG_CAR_MODEL = "car_model"
        const val ARG_ENGINE_TYPE = "engine_type"

        /**
         * Both arguments default to null, and null values are still stored under their keys.
         */
        fun newInstance(carModel: String? = null, engineType: String? = null) =
            InstantAppointmentServiceFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CAR_MODEL, carModel)
                    putString(ARG_ENGINE_TYPE, engineType)
                }
            }
    }
}
