/*
 * Loads the appointment history list when the view model is created and exposes it as read-only
 * LiveData for the activity. The use case result is subscribed through the base class's sub
 * helper, the success value is stored in the backing MutableLiveData, and the subscription is
 * added to the base class's compositeDisposable.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.appointment_history.AppointmentHistoryEntity
import com.dalvoza.toyotasmartgo.domain.use_case.appointment_history.GetAppointmentHistoryListUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@HiltViewModel
class AppointmentHistoryListViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val getAppointmentHistoryListUseCase: GetAppointmentHistoryListUseCase
) : BaseViewModel(state) {

    // region Appointment History

    private val _appointmentHistoryList = MutableLiveData<List<AppointmentHistoryEntity>?>()
    /**
     * Only this class can set values; it stays null until a load succeeds, so observers get
     * nothing before that.
     */
    val appointmentHistoryList: LiveData<List<AppointmentHistoryEntity>?> = _appointmentHistoryList

    // endregion

    // region Init

    init {
        // Started in init, so it runs once per view model instance and not on every activity
        // recreation; only a success result is handled here.
        getAppointmentHistoryListUseCase()
            .sub<List<AppointmentHistoryEntity>>(onSuccess = {
                _appointmentHistoryList.value = it
            })
            .addTo(compositeDisposable)
    }

    // endregion

}
