/*
 * Asks at runtime for coarse and fine location through RxPermissions and reports the outcome to a
 * Kotlin callback as a Boolean. The host passed in must be a Fragment or a FragmentActivity. Each
 * request's subscription is collected in a CompositeDisposable owned by this instance.
 */
package com.dalvoza.toyotasmartgo.ui.util;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionManager {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public final void checkLocation(Object obj, final Function1<Boolean, ?> unaryInvoker) {
        Intrinsics.checkNotNullParameter(unaryInvoker, "isGranted");
        RxPermissions rxPermissions;
        if (obj instanceof Fragment) {
            // Fragments request permissions through their child fragment manager
            Fragment fragment = (Fragment) obj;
            rxPermissions = new RxPermissions(fragment);
        } else if (obj instanceof FragmentActivity) {
            rxPermissions = new RxPermissions((FragmentActivity) obj);
        } else {
            // Any other host type, including null, returns here without requesting anything, so
            // the callback is never invoked.
            return;
        }
        Consumer<Object> onResult = new Consumer<Object>() {
            @Override // Consumer
            public void accept(Object obj2) {
                // RxPermissions emits one combined Boolean for the two permissions, which is true
                // only when both are granted.
                accept(((Boolean) obj2).booleanValue());
            }

            public final void accept(boolean granted) {
                unaryInvoker.invoke(Boolean.valueOf(granted));
            }
        };
        this.compositeDisposable.add(rxPermissions.request("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").subscribe(onResult, new Consumer<Throwable>() {
            @Override // Consumer
            public void accept(Throwable th) {
                Intrinsics.checkNotNullParameter(th, "it");
                // An error in the request reaches the callback as false instead of being
                // propagated.
                unaryInvoker.invoke(Boolean.FALSE);
            }
        }));
    }
}
