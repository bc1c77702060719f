/*
 * Forwards a view click to one of two static handlers of OrderCarOffersActivity, passing the
 * stored activity and the clicked view.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers;

import android.view.View;

// Shared click listener; the action selects which activity handler runs.
public final class OrderCarOffersClickListener implements View.OnClickListener {
    public final int action;
    public final OrderCarOffersActivity activity;

    public OrderCarOffersClickListener(OrderCarOffersActivity orderCarOffersActivity, int action) {
        this.action = action;
        this.activity = orderCarOffersActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        OrderCarOffersActivity orderCarOffersActivity = this.activity;
        // Only action 0 reaches the car model filter handler; any other value, such as 1 or -1,
        // reaches the event filter handler.
        switch (action) {
            case 0:
                OrderCarOffersActivity.onCarModelFilterClick(orderCarOffersActivity, view);
                return;
            default:
                OrderCarOffersActivity.onEventFilterClick(orderCarOffersActivity, view);
                return;
        }
    }
}
