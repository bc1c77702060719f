/*
 * A listener for the spec detail screen's step buttons. It keeps the screen binding and forwards
 * each click, with that binding and the clicked view, to a static handler chosen by kind.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail;

import app.ui.binding.CarModelInfoSpecDetailBinding;

import android.view.View;

public final class SpecDetailClickListener implements View.OnClickListener {
    public final CarModelInfoSpecDetailBinding binding;
    public final int kind;

    public SpecDetailClickListener(CarModelInfoSpecDetailBinding carModelInfoSpecDetailBinding, int kind) {
        this.kind = kind;
        this.binding = carModelInfoSpecDetailBinding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CarModelInfoSpecDetailBinding carModelInfoSpecDetailBinding = this.binding;
        // Kind 0 goes to onPreviousClick. Any other value, not only 1, goes to onNextClick.
        switch (kind) {
            case 0:
                CarModelInfoSpecDetailActivity.onPreviousClick(carModelInfoSpecDetailBinding, view);
                return;
            default:
                CarModelInfoSpecDetailActivity.onNextClick(carModelInfoSpecDetailBinding, view);
                return;
        }
    }
}
