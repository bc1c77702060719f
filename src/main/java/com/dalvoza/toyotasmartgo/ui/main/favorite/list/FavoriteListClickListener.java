/*
 * Routes a click on the favorite list screen to one of four fragment handlers. The handler is
 * picked by the action id fixed when the listener is built, so one class serves several buttons.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.list;

import android.view.View;

public final class FavoriteListClickListener implements View.OnClickListener {
    public final int actionId;
    public final CarFavoriteListFragment fragment;

    public FavoriteListClickListener(CarFavoriteListFragment carFavoriteListFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = carFavoriteListFragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        CarFavoriteListFragment carFavoriteListFragment = this.fragment;
        // Id 0 goes to back, 1 to edit and 2 to view mode. Any other value goes to the car-models
        // handler, so both 3 and -1 reach onCarModelsClick.
        switch (actionId) {
            case 0:
                CarFavoriteListFragment.onBackClick(carFavoriteListFragment, view);
                return;
            case 1:
                CarFavoriteListFragment.onEditClick(carFavoriteListFragment, view);
                return;
            case 2:
                CarFavoriteListFragment.onViewModeClick(carFavoriteListFragment, view);
                return;
            default:
                CarFavoriteListFragment.onCarModelsClick(carFavoriteListFragment, view);
                return;
        }
    }
}
