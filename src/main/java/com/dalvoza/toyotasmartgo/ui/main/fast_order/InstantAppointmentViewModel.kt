/*
 * Holds the state of a fast-order test-drive flow: the chosen car model name, which is kept in the
 * saved state, the service selection and the customer's request form. The screens feed it in
 * order, first submitServiceData, which also sends an event deciding whether the instant or the
 * normal appointment screen comes next, and then submitAppointmentData. sendOtp and
 * applyAppointment both read the stored request, so they must come after submitAppointmentData or
 * they send nulls. A reservation result is merged with the stored service data into an
 * AppointmentDetailVo, and routeResource is filled in beside it.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.InstantAppointmentEntity
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceType
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendOtpUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.ReserveInstantAppointmentUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.fast_order.info.InstantAppointmentReqVo
import com.dalvoza.toyotasmartgo.ui.main.fast_order.service.ServiceData
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.AppointmentDetailVo
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.RouteResourceVo

class InstantAppointmentViewModel(
    private val sendOtpUseCase: SendOtpUseCase,
    private val reserveInstantAppointmentUseCase: ReserveInstantAppointmentUseCase,
    private val state: SavedStateHandle
): BaseViewModel(state) {

    /**
     * Backed by the "car_model" key of SavedStateHandle, so the selection outlives process
     * recreation and may be preset by whoever supplied that state.
     */
    private val _selectedCarModelName: MutableLiveData<String?> = state.getLiveData("car_model")
    val selectedCarModelName: LiveData<String?> = _selectedCarModelName

    private val _serviceData = MutableLiveData<ServiceData>()
    val serviceData: LiveData<ServiceData> = _serviceData

    private val _appointmentReqData = MutableLiveData<InstantAppointmentReqVo>()
    val appointmentReqData: LiveData<InstantAppointmentReqVo> = _appointmentReqData

    /**
     * Read from the "engine_type" saved-state key only; nothing in this class writes it.
     */
    val defaultEngineType = state.getLiveData<String?>("engine_type")
    private val _appointmentResult = MutableLiveData<AppointmentDetailVo?>()
    val appointmentResult: LiveData<AppointmentDetailVo?> = _appointmentResult

    /**
     * Set only after a successful reservation; it stays null when the result carries neither a
     * short nor a long test-ride route.
     */
    var routeResource: RouteResourceVo? = null


    /**
     * These getters are snapshots of the current LiveData values and are null until the matching
     * submit or set call has run.
     */
    val carModelName get() = _selectedCarModelName.value

    val carService get() = _serviceData.value?.service

    val carEngine get() = _serviceData.value?.carEngine

    val userPhone get() = _appointmentReqData.value?.mobile


    fun setCarModelName(newName: String?) {
        _selectedCarModelName.value = newName
    }

    fun submitServiceData(carName: String?, engineSeries: String?, serviceType: String?, hasTestDrive: Boolean?) {
        // Service data is stored before any event is sent, so a screen reacting to the redirect
        // can already read carService and carEngine.
        _serviceData.value = ServiceData(carName, engineSeries,serviceType,hasTestDrive)
        // A null serviceType becomes an empty string before the lookup; the instant route needs
        // both a TEST_DRIVE match and hasTestDrive exactly true, so a false or null flag takes the
        // normal route.
        if (ServiceType.nameOf(serviceType.orEmpty()) == ServiceType.TEST_DRIVE && hasTestDrive == true) {
            viewEventPublisher.onNext(InstantAppointmentViewEvent.RedirectToInstantAppointment)
        } else {
            viewEventPublisher.onNext(InstantAppointmentViewEvent.RedirectToNormalAppointment)
        }
    }

    fun submitAppointmentData(appointmentData: InstantAppointmentReqVo) {
        _appointmentReqData.value = appointmentData
    }


    fun sendOtp() {
        // The number is captured before the call, so the success event reports the number actually
        // sent even if the form changes meanwhile.
        val phoneNumber = _appointmentReqData.value?.mobile
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        compositeDisposable.add(sendOtpUseCase(SendOtpUseCase.Param(phoneNumber)).sub<Any> {
            viewEventPublisher.onNext(InstantAppointmentViewEvent.SendOtpSuccess(phoneNumber))
        })
    }

    fun applyAppointment() {
        val reqData = _appointmentReqData.value
        // Arguments are positional, so their order must follow the Param constructor; with no
        // submitted request every field is null.
        val param = ReserveInstantAppointmentUseCase.Param(
            reqData?.carName,
            reqData?.engineName,
            reqData?.name,
            reqData?.mobile,
            reqData?.email,
            reqData?.gender,
            reqData?.dealerCode,
            reqData?.branchCode,
            reqData?.carDealerCode,
            reqData?.headBranchCode,
            reqData?.engineNumber,
            reqData?.itinerarySequence,
            reqData?.reservationDateTime
        )
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        compositeDisposable.add(reserveInstantAppointmentUseCase(param).sub<InstantAppointmentEntity> {
            // Built when at least one route exists; for example, a short route with no long one
            // gives RouteResourceVo(short, null).
            routeResource = if (it?.testRideShort != null || it?.testRideLong != null)
                RouteResourceVo(
                    it?.testRideShort,
                    it?.testRideLong
                ) else null
            // routeResource is assigned first, so an observer of appointmentResult finds it
            // already set; postValue delivers the value later on the main thread.
            _appointmentResult.postValue(it.toAppointmentDetailVo())
        })
    }

    /**
     * Car model, engine and service come from the service selection at the moment the result
     * arrives, not from the saved car_model value; a null entity maps to null.
     */
    private fun InstantAppointmentEntity?.toAppointmentDetailVo(): AppointmentDetailVo? {
        return this?.let {
            AppointmentDetailVo(
                carModelName = _serviceData.value?.carModel,
                carEngineName =  _serviceData.value?.carEngine,
                service =  _serviceData.value?.service,
                date = it.date,
                week = it.week,
                time = it.time,
                dealerName = it.dealerName,
                branchName = it.branchName,
                testRideShort = it.testRideShort,
                testRideLong = it.testRideLong
            )
        }
    }

}
