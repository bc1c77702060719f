/*
 * Exposes four LiveData values, backed by the SavedStateHandle, for the appointment result screen.
 * Values already in the handle under these keys appear at once. Writes through the LiveData are
 * stored back in the handle, so they survive process recreation.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.AppointmentDetailVo;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.AppointmentType;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.RouteResourceVo;

public final class TestDriveAppointmentResultViewModel extends BaseViewModel {
    private final SavedStateHandle state;
    private final MutableLiveData appointmentType;
    private final MutableLiveData appointmentDetail;
    private final MutableLiveData isSuccess;
    private final MutableLiveData routeResource;

    public TestDriveAppointmentResultViewModel (SavedStateHandle state) {
        super(state);
        this.state = state;
        // getLiveData returns a live view of the key; an absent key gives LiveData whose value is
        // null until something sets it.
        this.appointmentType = this.state.getLiveData("appointmentType");
        this.appointmentDetail = this.state.getLiveData("appointmentDetail");
        // Stored under the key "result", not "isSuccess"; whatever fills the handle must use this
        // key.
        this.isSuccess = this.state.getLiveData("result");
        this.routeResource = this.state.getLiveData("routeResource");
    }

    /**
     * Returns the raw field with a generic type; the stored value's type is not checked until a
     * reader uses it.
     */
    public final MutableLiveData<AppointmentDetailVo> getAppointmentDetail() {
        return this.appointmentDetail;
    }

    public final MutableLiveData<AppointmentType> getAppointmentType() {
        return this.appointmentType;
    }

    public final MutableLiveData<RouteResourceVo> getRouteResource() {
        return this.routeResource;
    }

    public final MutableLiveData<Boolean> isSuccess() {
        return this.isSuccess;
    }
}
