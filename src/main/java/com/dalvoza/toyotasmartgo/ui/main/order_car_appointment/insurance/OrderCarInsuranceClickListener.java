/*
 * Routes clicks on the insurance screen to one of two fragment handlers, picked by the action code
 * fixed at construction.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance;

import android.view.View;

public final class OrderCarInsuranceClickListener implements View.OnClickListener {
    // Selects which fragment handler a click runs.
    public final int action;
    public final OrderCarInsuranceFragment fragment;

    public OrderCarInsuranceClickListener(OrderCarInsuranceFragment orderCarInsuranceFragment, int action) {
        this.action = action;
        this.fragment = orderCarInsuranceFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 runs onInsuranceClick. Every other value, such as 1 or 7, runs onConfirmClick,
        // and both pass this fragment and the clicked view.
        switch (this.action) {
            case 0:
                OrderCarInsuranceFragment.onInsuranceClick(this.fragment, view);
                return;
            default:
                OrderCarInsuranceFragment.onConfirmClick(this.fragment, view);
                return;
        }
    }
}
