/*
 * Click listener for the result screen that carries a Parcelable payload alongside the activity.
 * It forwards both, with the clicked view, to one of two static handlers chosen by a selector set
 * in the constructor.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import android.os.Parcelable;
import android.view.View;

import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.AppointmentDetailVo;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.route_dialog.TestDriveRouteVo;

public final class TestDriveResultParcelClickDispatcher implements View.OnClickListener {

    public final TestDriveAppointmentResultActivity activity;
    public final Parcelable payload;
    public final int selector;

    public TestDriveResultParcelClickDispatcher(TestDriveAppointmentResultActivity testDriveAppointmentResultActivity, Parcelable parcelable, int selector) {

        this.selector = selector;
        activity = testDriveAppointmentResultActivity;
        payload = parcelable;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 treats the payload as an AppointmentDetailVo and every other value treats it
        // as a TestDriveRouteVo. The payload's type must match the selector or the cast throws
        // ClassCastException at click time; a null payload passes either cast.
        switch (selector) {
            case 0:
                TestDriveAppointmentResultActivity$initView$1$1.onAppointmentDetailClick(activity, (AppointmentDetailVo) payload, view);
                break;
            default:
                TestDriveAppointmentResultActivity$initView$1$2.onRouteClick(activity, (TestDriveRouteVo) payload, view);
                break;
        }
    }
}
