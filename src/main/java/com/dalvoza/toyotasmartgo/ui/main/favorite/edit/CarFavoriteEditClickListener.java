/*
 * Forwards a click to one of two static CarFavoriteEditActivity handlers, chosen by index. Index 0
 * calls onPushFavoriteClicked and every other value calls onWebviewClicked; each gets the stored
 * activity and the clicked view.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.edit;

import android.view.View;

public final class CarFavoriteEditClickListener implements View.OnClickListener {
    public final int index;
    public final CarFavoriteEditActivity activity;

    public CarFavoriteEditClickListener(final CarFavoriteEditActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            default: {
                CarFavoriteEditActivity.onWebviewClicked(this.activity, view);
                return;
            }
            case 0: {
                CarFavoriteEditActivity.onPushFavoriteClicked(this.activity, view);
                return;
            }
        }
    }
}
