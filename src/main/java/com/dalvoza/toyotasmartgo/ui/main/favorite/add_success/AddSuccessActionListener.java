/*
 * Routes a click on the add-success screen to one of two static handlers on
 * CarModelAddSuccessActivity, choosing by the mode fixed at construction and passing the activity
 * and the clicked view.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.add_success;

import android.view.View;

public final class AddSuccessActionListener implements View.OnClickListener{

    public final CarModelAddSuccessActivity activity;
    // Selects which activity handler a click runs.
    public final int mode;

    public AddSuccessActionListener(
            CarModelAddSuccessActivity activity,
            int mode
    ) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Only mode 0 runs onAiLocationCheckClick; every other value, such as 1 or -1, falls to
        // onHomeClick, so a click is never dropped.
        switch (mode){
            case 0 -> CarModelAddSuccessActivity.onAiLocationCheckClick(activity, v);
            default -> CarModelAddSuccessActivity.onHomeClick(activity, v);
        }
    }
}
