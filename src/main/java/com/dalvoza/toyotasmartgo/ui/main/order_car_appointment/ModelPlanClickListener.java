/*
 * Routes a click on a model-plan item to one of two static handlers on
 * ModelPlanPagerAdapter.ViewHolder. The choice comes from the case index fixed at construction,
 * and the handler also receives the adapter and view holder captured with it.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import android.view.View;

public final class ModelPlanClickListener implements View.OnClickListener {
    /**
     * 0 selects onSpecClick, and every other value, including negatives, selects onModelClick.
     */
    public final int caseIndex;

    public final ModelPlanPagerAdapter adapter;

    public final ModelPlanPagerAdapter.ViewHolder holder;

    public ModelPlanClickListener(final ModelPlanPagerAdapter adapter, final ModelPlanPagerAdapter.ViewHolder holder, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        final int caseIndex = this.caseIndex;
        final ModelPlanPagerAdapter.ViewHolder holder = this.holder;
        final ModelPlanPagerAdapter adapter = this.adapter;
        // For example, caseIndex 0 calls onSpecClick and returns, while 3 falls to default and
        // calls onModelClick with the same three arguments.
        switch (caseIndex) {
            case 0: {
                ModelPlanPagerAdapter.ViewHolder.onSpecClick(adapter, holder, view);
                return;
            }
            default: {
                ModelPlanPagerAdapter.ViewHolder.onModelClick(adapter, holder, view);
            }
        }
    }
}
