/*
 * Click listener for the appointment result screen. It picks one of five static handlers on
 * TestDriveAppointmentResultActivity$initView$1$1 by a selector set in the constructor, and passes
 * the captured activity and the clicked view to that handler.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import android.view.View;

public final class TestDriveResultClickDispatcher implements View.OnClickListener {

    public final TestDriveAppointmentResultActivity activity;
    public final int selector;

    public TestDriveResultClickDispatcher(TestDriveAppointmentResultActivity activity, int selector) {

        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 3 map to the first through fourth handlers in order; any other value,
        // such as 4 or -1, reaches the fifth handler.
        switch (selector) {
            case 0:
                TestDriveAppointmentResultActivity$initView$1$1.onFirstViewClick(activity, view);
                break;
            case 1:
                TestDriveAppointmentResultActivity$initView$1$1.onSecondViewClick(activity, view);
                break;
            case 2:
                TestDriveAppointmentResultActivity$initView$1$1.onThirdViewClick(activity, view);
                break;
            case 3:
                TestDriveAppointmentResultActivity$initView$1$1.onFourthViewClick(activity, view);
                break;
            default:
                TestDriveAppointmentResultActivity$initView$1$1.onFifthViewClick(activity, view);
                break;
        }
    }
}
