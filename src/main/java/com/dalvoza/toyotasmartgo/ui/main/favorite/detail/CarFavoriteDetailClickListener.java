/*
 * Maps a click on the favorite-detail screen to one of seven static handlers on
 * CarFavoriteDetailActivity. The mode given at construction picks the handler, and the activity
 * and clicked view are passed through.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.detail;

import android.view.View;

public final class CarFavoriteDetailClickListener implements View.OnClickListener{

    public final CarFavoriteDetailActivity activity;
    // Selects which activity handler a click runs.
    public final int mode;

    public CarFavoriteDetailClickListener(
            CarFavoriteDetailActivity activity,
            int mode
    ) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Modes 0 to 5 each name one handler; anything else, such as 6 or -1, opens instant
        // appointment, so a new handler needs its own case placed before default.
        switch (mode){
            case 0 -> CarFavoriteDetailActivity.onBackClick(activity, v);
            case 1 -> CarFavoriteDetailActivity.openSpecDetail(activity, v);
            case 2 -> CarFavoriteDetailActivity.openEditFavorite(activity, v);
            case 3 -> CarFavoriteDetailActivity.openPdfPreview(activity, v);
            case 4 -> CarFavoriteDetailActivity.openPdfReader(activity, v);
            case 5 -> CarFavoriteDetailActivity.openOrderAppointment(activity, v);
            default -> CarFavoriteDetailActivity.openInstantAppointment(activity, v);
        }
    }
}
