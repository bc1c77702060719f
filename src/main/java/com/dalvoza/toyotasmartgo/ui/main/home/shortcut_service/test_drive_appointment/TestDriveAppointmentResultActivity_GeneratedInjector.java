/*
 * Implemented by the Hilt component; the result activity's inject() casts its component to this
 * type to inject fields.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

public interface TestDriveAppointmentResultActivity_GeneratedInjector
{
    void injectTestDriveAppointmentResultActivity(TestDriveAppointmentResultActivity activity);
}
