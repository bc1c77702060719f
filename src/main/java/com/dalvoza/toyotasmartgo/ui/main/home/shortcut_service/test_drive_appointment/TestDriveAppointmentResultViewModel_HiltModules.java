/*
 * Groups the Hilt binding module and key module for TestDriveAppointmentResultViewModel; private
 * constructors stop any of these classes from being instantiated.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import androidx.lifecycle.ViewModel;

public final class TestDriveAppointmentResultViewModel_HiltModules {
    private TestDriveAppointmentResultViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {}

        /**
         * Binds the view model as a plain ViewModel so Hilt's factory can look it up.
         */
        public abstract ViewModel binds(TestDriveAppointmentResultViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {}

        // The view model's class name serves as its key.
        public static String provide() {
            // Must equal the view model's fully qualified class name for the lookup to match.
            return "com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentResultViewModel";
        }
    }
}
