/*
 * Implemented by the Hilt component; inject() casts its component to this type to inject the
 * activity.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

public interface TestDriveAppointmentActivity_GeneratedInjector
{
    void injectTestDriveAppointmentActivity(TestDriveAppointmentActivity activity);
}
