/*
 * Routes clicks from several views on the car model info screen to static handlers on the
 * activity, chosen by an action code fixed at construction.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Codes 0 to 5 select the favourite, share, test drive, contact, more-favourite and
     * sold-out-check handlers in that order.
     */
    public final int action;
    public final CarModelInfoActivity activity;

    /**
     * The constructor takes the activity first and the code second, which is the reverse of the
     * field order.
     */
    public ClickDispatcher(CarModelInfoActivity carModelInfoActivity, int i) {
        this.action = i;
        this.activity = carModelInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CarModelInfoActivity.onFavoriteClick(this.activity, view);
                break;
            case 1:
                CarModelInfoActivity.onShareClick(this.activity, view);
                break;
            case 2:
                CarModelInfoActivity.onTestDriveClick(this.activity, view);
                break;
            case 3:
                CarModelInfoActivity.onContactClick(this.activity, view);
                break;
            case 4:
                CarModelInfoActivity.onMoreFavoriteClick(this.activity, view);
                break;
            case 5:
                CarModelInfoActivity.onSoldOutCheckClick(this.activity, view);
                break;
            // Any code outside 0 to 5, such as 6 or -1, runs the lucky draw handler.
            default:
                CarModelInfoActivity.onLuckyDrawClick(this.activity, view);
                break;
        }
    }
}
