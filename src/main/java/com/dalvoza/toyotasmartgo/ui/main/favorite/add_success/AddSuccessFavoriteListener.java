/*
 * Passes a click and a captured FavoriteCarAddSuccessVo to one of two static handlers on
 * CarModelAddSuccessActivity, with the choice fixed by type at construction.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.add_success;

import android.view.View;

import com.dalvoza.toyotasmartgo.ui.main.favorite.add_success.data.FavoriteCarAddSuccessVo;

public final class AddSuccessFavoriteListener implements View.OnClickListener{

    public final CarModelAddSuccessActivity activity;
    public final FavoriteCarAddSuccessVo favoriteVo;
    // Selects which activity handler a click runs.
    public final int type;

    public AddSuccessFavoriteListener(
            CarModelAddSuccessActivity activity,
            FavoriteCarAddSuccessVo vo,
            int type
    ) {
        this.activity = activity;
        this.favoriteVo = vo;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Type 0 goes to onInstantAppointmentClick; any other value, for example 1 or 5, goes to
        // onFavoriteDetailClick, so only 0 is special.
        switch (type){
            case 0 -> CarModelAddSuccessActivity.onInstantAppointmentClick(activity, favoriteVo, v);
            default -> CarModelAddSuccessActivity.onFavoriteDetailClick(activity, favoriteVo, v);
        }
    }
}
