/*
 * Forwards two kinds of asynchronous results to static handlers on the car model info activity it
 * holds: activity-result callbacks and location results from a CallbackConsumer.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info;

import location.CallbackConsumer;
import location.LocationResult;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class ActivityResultDispatcher implements CallbackConsumer, ActivityResultCallback {

    public final CarModelInfoActivity activity;

    public ActivityResultDispatcher(CarModelInfoActivity carModelInfoActivity) {
        this.activity = carModelInfoActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        CarModelInfoActivity.onPermissionResult(this.activity, (Map) obj);
    }

    @Override
    public final void accept(LocationResult result) {
        CarModelInfoActivity.onLocationResult(this.activity, result);
    }
}
