/*
 * Holds the Hilt binding module and key module for TestDriveAppointmentViewModel; private
 * constructors stop all three classes from being instantiated.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import androidx.lifecycle.ViewModel;

public final class TestDriveAppointmentViewModel_HiltModules {
    private TestDriveAppointmentViewModel_HiltModules() {}

    public abstract static class BindsModule {
        private BindsModule() {}

        public abstract ViewModel binds(TestDriveAppointmentViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {}

        // The view model's class name serves as its key.
        public static String provide() {
            // Equals the view model's fully qualified name, so renaming or moving the class
            // requires this string to change with it.
            return "com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentViewModel";
        }
    }
}
