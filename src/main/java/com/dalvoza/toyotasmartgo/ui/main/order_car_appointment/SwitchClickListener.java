/*
 * Forwards a view click to one of four static click handlers chosen by caseIndex, casting target
 * to the class that owns the handler.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
    public final int caseIndex;

    public final Object target;

    public SwitchClickListener(final int caseIndex, final Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // 0 goes to CarModelInformationFragment, 1 to OrderCarAppointmentActivity and 2 to
        // OrderCarAppointmentResultActivity. Any other value, including negatives, goes to
        // PlaceInformationFragment. target must be an instance of the chosen class, or the cast
        // throws ClassCastException.
        switch (this.caseIndex) {
            case 0: {
                CarModelInformationFragment.onViewClicked((CarModelInformationFragment)this.target, view);
                return;
            }
            case 1: {
                OrderCarAppointmentActivity.onSkipButtonClick((OrderCarAppointmentActivity)this.target, view);
                return;
            }
            case 2: {
                OrderCarAppointmentResultActivity.onResultButtonClick((OrderCarAppointmentResultActivity)this.target, view);
                return;
            }
            default: {
                PlaceInformationFragment.onViewClicked((PlaceInformationFragment)this.target, view);
            }
        }
    }
}
