/*
 * Lets one class act as both a LiveData Observer and an ActivityResultCallback by storing an index
 * and an untyped target. onChanged passes each emitted value, with the target cast to l_2, to a
 * static handler. Indexes 0–11 go to TestDriveAppointmentActivity, 12–13 to
 * TestDriveAppointmentResultActivity, and 14–25 and any other value to
 * TestDriveAppointmentViewModel. onActivityResult ignores caseIndex and casts the target to
 * TestDriveAppointmentActivity.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.functions.l_2;

// Routes observer callbacks to the handler chosen by caseIndex, and activity results to the activity.
public final class TestDriveAppointmentCallbackDispatcher implements Observer, ActivityResultCallback
{
    public final int caseIndex;
    /**
     * Its required type depends on the callback used: l_2 for onChanged and
     * TestDriveAppointmentActivity for onActivityResult. A mismatch throws ClassCastException when
     * the callback fires, not at construction.
     */
    public final Object target;

    public TestDriveAppointmentCallbackDispatcher(int caseIndex ,Object target) {
        this.caseIndex = caseIndex ;
        this.target = target;
    }

@Override
public final void onChanged(Object value) {
  // Example: caseIndex 14 sends the value to observeEmail. The index a caller passes when
  // registering must match the handler it wants.
  switch (caseIndex) {
    case 0:{
      TestDriveAppointmentActivity.forwardTo31(value, (l_2)this.target);
    }
    break;
    case 1:{
      TestDriveAppointmentActivity.forwardTo32(value, (l_2)this.target);
    }
    break;
    case 2:{
      TestDriveAppointmentActivity.forwardTo33(value, (l_2)this.target);
    }
    break;
    case 3:{
      TestDriveAppointmentActivity.forwardTo34(value, (l_2)this.target);
    }
    break;
    case 4:{
      TestDriveAppointmentActivity.forwardTo35(value, (l_2)this.target);
    }
    break;
    case 5:{
      TestDriveAppointmentActivity.forwardTo36(value, (l_2)this.target);
    }
    break;
    case 6:{
      TestDriveAppointmentActivity.forwardTo37(value, (l_2)this.target);
    }
    break;
    case 7:{
      TestDriveAppointmentActivity.forwardTo38(value, (l_2)this.target);
    }
    break;
    case 8:{
      TestDriveAppointmentActivity.forwardTo39(value, (l_2)this.target);
    }
    break;
    case 9:{
      TestDriveAppointmentActivity.forwardTo40(value, (l_2)this.target);
    }
    break;
    case 10:{
      TestDriveAppointmentActivity.forwardTo41(value, (l_2)this.target);
    }
    break;
    case 11:{
      TestDriveAppointmentActivity.forwardTo42(value, (l_2)this.target);
    }
    break;
    case 12:{
      TestDriveAppointmentResultActivity.forwardTo12(value, (l_2)this.target);
    }
    break;
    case 13:{
      TestDriveAppointmentResultActivity.forwardTo13(value, (l_2)this.target);
    }
    break;
    case 14:{
      TestDriveAppointmentViewModel.observeEmail(value, (l_2)this.target);
    }
    break;
    case 15:{
      TestDriveAppointmentViewModel.observeContactTime(value, (l_2)this.target);
    }
    break;
    case 16:{
      TestDriveAppointmentViewModel.observeTerms(value, (l_2)this.target);
    }
    break;
    case 17:{
      TestDriveAppointmentViewModel.observeSiteSlot(value, (l_2)this.target);
    }
    break;
    case 18:{
      TestDriveAppointmentViewModel.observeAppointmentSlot(value, (l_2)this.target);
    }
    break;
    case 19:{
      TestDriveAppointmentViewModel.observeGeneric(value, (l_2)this.target);
    }
    break;
    case 20:{
      TestDriveAppointmentViewModel.observeExpectedLocation(value, (l_2)this.target);
    }
    break;
    case 21:{
      TestDriveAppointmentViewModel.observeCity(value, (l_2)this.target);
    }
    break;
    case 22:{
      TestDriveAppointmentViewModel.observeArea(value, (l_2)this.target);
    }
    break;
    case 23:{
      TestDriveAppointmentViewModel.observeNameSlot(value, (l_2)this.target);
    }
    break;
    case 24:{
      TestDriveAppointmentViewModel.observeUserName(value, (l_2)this.target);
    }
    break;
    case 25:{
      TestDriveAppointmentViewModel.observeGender(value, (l_2)this.target);
    }
    break;
    // Every index above 25, and any negative index, ends here at observeUserPhone.
    default: {
      TestDriveAppointmentViewModel.observeUserPhone(value, (l_2)this.target);
      }
    }
  }
  
    @Override
    public final void onActivityResult( Object result) {
        // The result is cast to ActivityResult, so this callback suits only launchers whose output
        // type is ActivityResult.
        TestDriveAppointmentActivity.handleOtpResult((TestDriveAppointmentActivity)this.target, (ActivityResult)result);
    }
    
    
}
