/*
 * Gives TestDriveAppointmentActivity one listener class for five click targets. caseIndex fixes
 * each instance to one handler, which always receives the activity and the clicked view.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import android.view.View;

// Forwards clicks to the TestDriveAppointmentActivity handler chosen by caseIndex.
public final class TestDriveAppointmentClickListener implements View.OnClickListener  {
	public final int caseIndex;
	public final TestDriveAppointmentActivity activity;

	public TestDriveAppointmentClickListener(TestDriveAppointmentActivity activity,int caseIndex) {
	this.caseIndex = caseIndex;
	this.activity = activity;
	}

	@Override
	public final void onClick(View view) {

	// Indexes 0 to 3 map to expected time and periods C, D and A; any other value, such as 4,
	// selects period B.
	switch (caseIndex) {
		case 0:{
			TestDriveAppointmentActivity.onExpectedTimeClicked(this.activity, view);
		}
		break;
		case 1:{
			TestDriveAppointmentActivity.onPeriodCClicked(this.activity, view);
		}
		break;
		case 2:{
			TestDriveAppointmentActivity.onPeriodDClicked(this.activity, view);
		}
		break;
		case 3:{
			TestDriveAppointmentActivity.onPeriodAClicked(this.activity, view);
		}
		break;
		default: {
			TestDriveAppointmentActivity.onPeriodBClicked(this.activity, view);
		}
		}

	}
}
