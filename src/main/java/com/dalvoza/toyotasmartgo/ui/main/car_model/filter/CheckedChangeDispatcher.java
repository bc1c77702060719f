/*
 * Routes one checkbox listener type to four different static handlers, picked by an integer fixed
 * at construction, so a single class can serve several screens. On each change, onCheckedChanged
 * casts host and item to the types that kind expects and passes them on, together with the button
 * and its new checked state.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.filter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dalvoza.toyotasmartgo.ui.main.fast_order.info.InstantAppointmentInfoFragment;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrdererInformationFragment;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories.OrderCarAccessoriesCheckListAdapter;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    /**
     * Values 0, 1 and 2 each select one handler, and any other value, such as 3 or -1, falls
     * through to the accessories adapter handler.
     */
    public final int kind;
    public final Object host;
    public final Object item;

    /**
     * host and item must match the types the chosen kind casts to, or onCheckedChanged throws
     * ClassCastException on the first toggle.
     */
    public CheckedChangeDispatcher(int i, Object host, Object item) {
        this.kind = i;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                CheckListAdapter.ViewHolder.onItemCheckChanged((CheckListAdapter) this.host, (CheckListAdapter.ViewHolder) this.item, compoundButton, z);
                return;
            case 1:
                InstantAppointmentInfoFragment.onAutoImportCheckChanged((InstantAppointmentInfoFragment) this.host, (CheckBox) this.item, compoundButton, z);
                return;
            case 2:
                OrdererInformationFragment.onImportProfileCheckedChanged((OrdererInformationFragment) this.host, (CheckBox) this.item, compoundButton, z);
                return;
            default:
                OrderCarAccessoriesCheckListAdapter.ViewHolder.handleCheckedChanged((OrderCarAccessoriesCheckListAdapter) this.host, (OrderCarAccessoriesCheckListAdapter.ViewHolder) this.item, compoundButton, z);
                return;
        }
    }
}
