/*
 * Forwards a CompoundButton check change, together with its new checked state, to one of two
 * static toggle handlers on OrderCarInstallmentFragment. The handler is chosen by an id fixed at
 * construction.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment;

import android.widget.CompoundButton;

public final class OrderCarInstallmentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int listenerId;
    public final OrderCarInstallmentFragment fragment;

    public OrderCarInstallmentCheckedListener(OrderCarInstallmentFragment orderCarInstallmentFragment, int listenerId) {
        this.listenerId = listenerId;
        this.fragment = orderCarInstallmentFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.listenerId) {
            case 0:
                OrderCarInstallmentFragment.onLoanToggled(this.fragment, compoundButton, z);
                break;
            // Any id other than 0 reaches onNoLoanToggled, so 1 and 7 behave alike; there is no
            // range check.
            default:
                OrderCarInstallmentFragment.onNoLoanToggled(this.fragment, compoundButton, z);
                break;
        }
    }
}
