/*
 * Dagger factory that builds a new TestDriveAppointmentResultViewModel on each get(), taking the
 * SavedStateHandle from its provider at that moment.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TestDriveAppointmentResultViewModel_Factory implements Factory<TestDriveAppointmentResultViewModel> {
    private final Provider stateProvider;

    public TestDriveAppointmentResultViewModel_Factory(Provider stateProvider) {
        this.stateProvider = stateProvider;
    }

    public static TestDriveAppointmentResultViewModel_Factory create(Provider stateProvider) {
        return new TestDriveAppointmentResultViewModel_Factory(stateProvider);
    }

    public static TestDriveAppointmentResultViewModel newInstance(SavedStateHandle state) {
        return new TestDriveAppointmentResultViewModel(state);
    }

    @Override
    public TestDriveAppointmentResultViewModel get() {
        // The provider is queried on each call, and because it is raw, the cast to
        // SavedStateHandle is unchecked until it runs.
        return newInstance((SavedStateHandle)this.stateProvider.get());
    }
}
