/*
 * Runs a single runtime permission request for an activity through RxPermissions and hands the
 * resulting granted flag to a Kotlin Boolean callback. The subscription is collected in this
 * instance's CompositeDisposable.
 */
package com.dalvoza.toyotasmartgo.ui.util;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneCallPermissionManager {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Despite its name, this asks for CALL_PHONE. Errors go to RxJava's error handler, so the callback is not told
     * about them.
     */
    public final void checkLocation(FragmentActivity activity, final Function1<Boolean, ?> unaryInvoker) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(unaryInvoker, "isGranted");
        this.compositeDisposable.add(new RxPermissions(activity).request("android.permission.CALL_PHONE").subscribe(new Consumer<Object>() {
            @Override // Consumer
            public void accept(Object obj) {
                // The library emits a boxed Boolean, which is unboxed here and passed to the
                // primitive overload; that overload reboxes it for the callback.
                accept(((Boolean) obj).booleanValue());
            }

            public final void accept(boolean granted) {
                unaryInvoker.invoke(Boolean.valueOf(granted));
            }
        }));
    }
}
