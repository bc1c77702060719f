/*
 * Binds a click on a time-sheet view to one of three static pickers in
 * ExpectedTimeSheetDialogFragment. The call carries the selection view, the time bounds and the
 * fragment that were captured at construction. All fields are final, so an instance always calls
 * the same picker with the same arguments.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import android.view.View;

import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView;

// Forwards clicks to the ExpectedTimeSheetDialogFragment handler chosen by caseIndex.
public final class ExpectedTimeSheetClickListener implements View.OnClickListener {
  public final int caseIndex;
  public final ExpectedTimeSheetDialogFragment timeSheet;
  public final long endTime;
  public final long startTime;
  public final TextSelectionView textSelection;
  /**
   * Parameter order differs from field order: caseIndex comes last, and start must be passed
   * before end.
   */
  public ExpectedTimeSheetClickListener(TextSelectionView textSelection, long startTime, long endTime, ExpectedTimeSheetDialogFragment timeSheet,  int caseIndex) {
    this.caseIndex = caseIndex;
    this.textSelection = textSelection;
    this.startTime = startTime;
    this.endTime = endTime;
    this.timeSheet = timeSheet;
  }

  @Override
  public final void onClick(View view) {
  
    // Any caseIndex other than 0 or 1, negatives included, reaches the third picker; for example,
    // 2 and 7 both call showThirdDatePicker.
    switch (caseIndex) {
        case 0:{
            long start = this.startTime;
            long end = this.endTime;
            ExpectedTimeSheetDialogFragment fragment = this.timeSheet;
            ExpectedTimeSheetDialogFragment.showFirstDatePicker(this.textSelection,start, end, fragment, view);
        }
        break;
        case 1:{
            long start = this.startTime;
            long end = this.endTime;
            ExpectedTimeSheetDialogFragment fragment = this.timeSheet;
            ExpectedTimeSheetDialogFragment.showSecondDatePicker(this.textSelection,start, end, fragment, view);
        }
        break;
        default: {
            long start = this.startTime;
            long end = this.endTime;
            ExpectedTimeSheetDialogFragment fragment = this.timeSheet;
          ExpectedTimeSheetDialogFragment.showThirdDatePicker(this.textSelection, start, end, fragment, view);
        }
    }

  }
}
