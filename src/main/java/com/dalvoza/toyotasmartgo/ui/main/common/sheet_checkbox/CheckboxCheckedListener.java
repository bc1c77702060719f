/*
 * Routes a checkbox change to one of three screen handlers, chosen by the integer kind fixed at
 * construction. This lets one listener class serve a list adapter, an appointment info fragment
 * and the settings screen. target is cast to the type that kind expects, so a mismatched pair
 * fails with ClassCastException when the box is toggled.
 */
package com.dalvoza.toyotasmartgo.ui.main.common.sheet_checkbox;

import android.widget.CompoundButton;

import com.dalvoza.toyotasmartgo.ui.main.fast_order.info.InstantAppointmentInfoFragment;
import com.dalvoza.toyotasmartgo.ui.main.settings.SettingsFragment;

public final class CheckboxCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckboxCheckedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        Object target = this.target;
        // kind selects which screen handles the change
        switch (kind) {
            case 0:
                CheckboxListAdapter.ViewHolder.onCheckedChanged((CheckboxListAdapter) target, compoundButton, isChecked);
                return;
            case 1:
                InstantAppointmentInfoFragment.onTermsCheckedChanged((InstantAppointmentInfoFragment) target, compoundButton, isChecked);
                return;
            // Every kind other than 0 and 1 lands here, so for any such value target must be a
            // SettingsFragment.
            default:
                SettingsFragment.onScreenshotToggle((SettingsFragment) target, compoundButton, isChecked);
                return;
        }
    }
}
