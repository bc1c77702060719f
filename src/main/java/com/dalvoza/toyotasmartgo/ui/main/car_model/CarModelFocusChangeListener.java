/*
 * Forwards focus changes to one of three static handlers chosen by an integer action, passing the
 * stored owner, the view and the new focus state.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model;

import android.view.View;

import app.ui.binding.CarModelBinding;
import app.ui.binding.FilterPanelBinding;

import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareModelsActivity;
import com.dalvoza.toyotasmartgo.ui.main.site.SiteFragment;

public final class CarModelFocusChangeListener implements View.OnFocusChangeListener {
    public final int action;
    public final Object owner;

    public CarModelFocusChangeListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int action = this.action;
        Object owner = this.owner;
        // Codes 0 and 1 hand over a binding rather than a screen object, while every other code,
        // including negatives, casts owner to SiteFragment.
        switch (action) {
            case 0:
                CarModelFragment.onFocusChanged((CarModelBinding) owner, view, hasFocus);
                return;
            case 1:
                CarCompareModelsActivity.onFocusChanged((FilterPanelBinding) owner, view, hasFocus);
                return;
            default:
                SiteFragment.onFocusChanged((SiteFragment) owner, view, hasFocus);
                return;
        }
    }
}
