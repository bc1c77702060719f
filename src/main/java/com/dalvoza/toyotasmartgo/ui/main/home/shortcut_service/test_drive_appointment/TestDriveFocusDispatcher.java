/*
 * Routes a focus change on one of the test-drive form's text inputs to a static handler on
 * TestDriveAppointmentActivity. One listener class covers three fields by way of an integer
 * selector fixed at construction. The handler receives the activity and input view captured here,
 * plus the view whose focus changed and the new focus flag.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import android.view.View;

import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextInputView;

public final class TestDriveFocusDispatcher implements View.OnFocusChangeListener {

    public final int selector;
    public final TestDriveAppointmentActivity activity;
    public final TextInputView inputView;

    public TestDriveFocusDispatcher(TestDriveAppointmentActivity testDriveAppointmentActivity, TextInputView textInputView, int selector) {

        this.selector = selector;
        activity = testDriveAppointmentActivity;
        inputView = textInputView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Selector 0 goes to the name handler and 1 to the email handler; every other value,
        // including negatives, falls through to the phone handler.
        switch (selector) {
            case 0:
                TestDriveAppointmentActivity.onUserNameFocusChanged(activity, inputView, view, z);
                break;
            case 1:
                TestDriveAppointmentActivity.onUserEmailFocusChanged(activity, inputView, view, z);
                break;
            default:
                TestDriveAppointmentActivity.onUserPhoneFocusChanged(activity, inputView, view, z);
                break;
        }
    }
}
