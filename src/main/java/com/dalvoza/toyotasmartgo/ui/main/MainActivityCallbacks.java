/*
 * Routes result callbacks to static MainActivity handlers. The kind value fixed at construction
 * decides which handler each callback reaches, so one class serves several call sites.
 */
package com.dalvoza.toyotasmartgo.ui.main;

import Q1.d_2;
import Q1.j_2;

import androidx.activity.result.ActivityResult;

import j2.g_2;

import java.util.Map;

public final class MainActivityCallbacks implements d_2, androidx.activity.result.c_2, g_2 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void i(j_2 task) {
        MainActivity activity = this.activity;
        // Kind 0 and kind 3 have their own handlers. Every other kind, including 1, falls to
        // onLocationTaskComplete.
        switch (this.kind) {
            case 0:
                MainActivity.onSendPseudoIdComplete(activity, task);
                return;
            case 3:
                MainActivity.onPseudoIdUpdated(activity, task);
                return;
            default:
                MainActivity.onLocationTaskComplete(activity, task);
                return;
        }
    }

    @Override
    public final void a(Object o) {
        MainActivity activity = this.activity;
        // Kind 1 casts the value to Map for the permission result. Any other kind casts it to
        // ActivityResult, so passing a mismatched value throws ClassCastException.
        switch (this.kind) {
            case 1:
                MainActivity.onLocationPermissionResult(activity, (Map) o);
                return;
            default:
                MainActivity.onWebviewResult(activity, (ActivityResult) o);
                return;
        }
    }
}
