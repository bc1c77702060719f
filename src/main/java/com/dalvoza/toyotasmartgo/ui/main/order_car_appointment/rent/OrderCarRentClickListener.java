/*
 * Routes clicks on the rent screen to one of three fragment handlers, picked by the action code
 * fixed at construction.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent;

import android.view.View;

public final class OrderCarRentClickListener implements View.OnClickListener {
    // Selects which fragment handler a click runs.
    public final int action;
    public final OrderCarRentFragment fragment;

    public OrderCarRentClickListener(OrderCarRentFragment orderCarRentFragment, int action) {
        this.action = action;
        this.fragment = orderCarRentFragment;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 runs onRentTypeClick and 1 runs onRentPeriodClick. Any other value, for example
        // 2 or -1, runs onConfirmClick with this fragment and the view.
        switch (this.action) {
            case 0:
                OrderCarRentFragment.onRentTypeClick(this.fragment, view);
                return;
            case 1:
                OrderCarRentFragment.onRentPeriodClick(this.fragment, view);
                return;
            default:
                OrderCarRentFragment.onConfirmClick(this.fragment, view);
                return;
        }
    }
}
