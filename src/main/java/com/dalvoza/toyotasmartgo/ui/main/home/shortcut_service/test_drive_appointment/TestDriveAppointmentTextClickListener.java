/*
 * Sends clicks to one of three selection handlers in TestDriveAppointmentActivity. Each call
 * passes both the captured TextSelectionView and the clicked view.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import android.view.View;

import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView;

// Forwards clicks on a selection field to the TestDriveAppointmentActivity handler chosen by caseIndex.
public final class TestDriveAppointmentTextClickListener implements View.OnClickListener {
  public final TestDriveAppointmentActivity activity;
  public final TextSelectionView textSelection;
  public final int caseIndex;

  public TestDriveAppointmentTextClickListener(TestDriveAppointmentActivity activity, TextSelectionView textSelection, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
    this.textSelection = textSelection;

  }

  @Override
  public final void onClick(View view) {
    
    // Case 0 is city and case 1 is area; any other index, such as 2 or -1, calls onSiteClicked.
    // Here the breaks sit inside the case blocks, which has the same effect as in the other
    // listeners.
    switch (caseIndex) {
      case 0:{
        TestDriveAppointmentActivity.onCityClicked(this.activity, this.textSelection, view);
        break;
      }
      case 1:{
        TestDriveAppointmentActivity.onAreaClicked(this.activity, this.textSelection, view);
        break;
      }
      default: {
        TestDriveAppointmentActivity.onSiteClicked(this.activity, this.textSelection, view);
      }
    }
  }
}
