package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import androidx.lifecycle.SavedStateHandle;

import v5.c_2;

/**
 * Each get() builds a new view model from a freshly fetched handle.
 */
public final class TestDriveAppointmentResultViewModel_Factory implements c_2 {
    private final b6.a_2 stateProvider;

    public TestDriveAppointmentResultViewModel_Factory(b6.a_2 stateProvider) {
        this.stateProvider = stateProvider;
    }

    public static TestDriveAppointmentResultViewModel_Factory create(b6.a_2 stateProvider) {
        return new TestDriveAppointmentResultViewModel_Factory(stateProvider);
    }

    public static TestDriveAppointmentResultViewModel newInstance(SavedStateHandle state) {
        return new TestDriveAppointmentResultViewModel(state);
    }

    @Override
    public TestDriveAppointmentResultViewModel get() {
        // The cast throws if the provider yields something other than a SavedStateHandle.
        return newInstance((SavedStateHandle)this.stateProvider.get());
    }
}
