/*
 * Sends clicks to the accessories fragment's static handlers: index 0 confirms, and every other
 * index, such as 1, goes back.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories;

import android.view.View;

public final class OrderCarAccessoriesClickListener implements View.OnClickListener {
    public final int clickIndex;
    public final OrderCarAccessoriesFragment fragment;

    public OrderCarAccessoriesClickListener(OrderCarAccessoriesFragment orderCarAccessoriesFragment, int i) {
        this.clickIndex = i;
        this.fragment = orderCarAccessoriesFragment;
    }

    // Routes the click to the fragment handler chosen by clickIndex.
    @Override
    public final void onClick(View view) {
        int i = this.clickIndex;
        OrderCarAccessoriesFragment orderCarAccessoriesFragment = this.fragment;
        // No index is range-checked, so a listener built with any value other than 0 acts as the
        // back button.
        switch (i) {
            case 0:
                OrderCarAccessoriesFragment.onConfirmClick(orderCarAccessoriesFragment, view);
                return;
            default:
                OrderCarAccessoriesFragment.onBackClick(orderCarAccessoriesFragment, view);
                return;
        }
    }
}
