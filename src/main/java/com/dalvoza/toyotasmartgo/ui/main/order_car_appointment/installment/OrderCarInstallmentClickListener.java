/*
 * Routes clicks on the installment screen to static handlers on OrderCarInstallmentFragment. Id 0
 * goes to onLoanConfirmClick and every other id to onBackClick.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment;

import android.view.View;

public final class OrderCarInstallmentClickListener implements View.OnClickListener {
    public final int listenerId;
    public final OrderCarInstallmentFragment fragment;

    public OrderCarInstallmentClickListener(OrderCarInstallmentFragment orderCarInstallmentFragment, int listenerId) {
        this.listenerId = listenerId;
        this.fragment = orderCarInstallmentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.listenerId) {
            case 0:
                OrderCarInstallmentFragment.onLoanConfirmClick(this.fragment, view);
                break;
            // No range check here: ids of 1, 5 or -1 all reach onBackClick.
            default:
                OrderCarInstallmentFragment.onBackClick(this.fragment, view);
                break;
        }
    }
}
