/*
 * Dispatches a click to one of ten static CarFavoriteEditActivity handlers, passing the stored
 * activity, the binding item and the clicked view. The handler is fixed by the index given at
 * construction. Each view sharing this class therefore needs its own instance built with the
 * matching index.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.edit;

import app.ui.binding.CarFavoriteEditBinding;

import android.view.View;

public final class CarFavoriteEditItemClickListener implements View.OnClickListener
{
    public final int index;
    public final CarFavoriteEditActivity activity;
    public final CarFavoriteEditBinding item;

    public CarFavoriteEditItemClickListener(final CarFavoriteEditActivity activity, final CarFavoriteEditBinding item, final int index) {
        this.index = index;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        // The fields are read into locals once, so every branch passes the same three values.
        final int index = this.index;
        final CarFavoriteEditBinding item = this.item;
        final CarFavoriteEditActivity activity = this.activity;
        // Index mapping: 0 valuation Q, 1 insurance one, 2 insurance three, 3 insurance two, 4
        // insurance four, 5 tax subsidy P, 6 N, 7 O, 8 valuation S. Anything else, including
        // negatives or 9, falls to onValuationRClicked.
        switch (index) {
            case 0: {
                CarFavoriteEditActivity.onValuationQClicked(activity, item, view);
                return;
            }
            case 8: {
                CarFavoriteEditActivity.onValuationSClicked(activity, item, view);
                return;
            }
            case 7: {
                CarFavoriteEditActivity.onTaxSubsidyOClicked(activity, item, view);
                return;
            }
            case 6: {
                CarFavoriteEditActivity.onTaxSubsidyNClicked(activity, item, view);
                return;
            }
            case 5: {
                CarFavoriteEditActivity.onTaxSubsidyPClicked(activity, item, view);
                return;
            }
            case 4: {
                CarFavoriteEditActivity.onInsuranceFourClicked(activity, item, view);
                return;
            }
            case 3: {
                CarFavoriteEditActivity.onInsuranceTwoClicked(activity, item, view);
                return;
            }
            case 2: {
                CarFavoriteEditActivity.onInsuranceThreeClicked(activity, item, view);
                return;
            }
            case 1: {
                CarFavoriteEditActivity.onInsuranceOneClicked(activity, item, view);
                return;
            }
            default: {
                CarFavoriteEditActivity.onValuationRClicked(activity, item, view);
                return;
            }
        }
    }
}
