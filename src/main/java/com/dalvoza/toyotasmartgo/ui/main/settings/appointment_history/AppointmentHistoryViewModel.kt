/*
 * Loads one appointment history record once, when the view model is created, and exposes it as
 * observable data for the screen. The id is read from the saved state under the key "id" and
 * passed as a string to the use case; a successful result is stored in appointmentHistoryInfo, and
 * the subscription is added to BaseViewModel's composite disposable.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.appointment_history.AppointmentHistoryInfoEntity
import com.dalvoza.toyotasmartgo.domain.use_case.appointment_history.GetAppointmentHistoryInfoUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@HiltViewModel
class AppointmentHistoryViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val getAppointmentHistoryInfoUseCase: GetAppointmentHistoryInfoUseCase
) : BaseViewModel(state) {

    private val _id = state.getLiveData<Int>("id")

    private val _appointmentHistoryInfo = MutableLiveData<AppointmentHistoryInfoEntity>()
    val appointmentHistoryInfo: LiveData<AppointmentHistoryInfoEntity> = _appointmentHistoryInfo

    init {
        // If no id is stored, the parameter becomes null instead of failing here.
        getAppointmentHistoryInfoUseCase(GetAppointmentHistoryInfoUseCase.Param(id = _id.value?.toString()))
            .sub<AppointmentHistoryInfoEntity>(onSuccess = {
                _appointmentHistoryInfo.value = it
            }).addTo(compositeDisposable)
    }
}
