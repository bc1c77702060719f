package com.dalvoza.toyotasmartgo.ui.util;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationPermissionManager {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Below API 33 nothing is requested and the callback is never invoked, so callers get no
     * answer on those devices.
     */
    public final void getNotificationPermission(FragmentActivity activity, final Function1<Boolean, ?> unaryInvoker) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(unaryInvoker, "isGranted");
        // POST_NOTIFICATIONS is a runtime permission from API 33 on
        if (Build.VERSION.SDK_INT >= 33) {
            // Unlike the location request, an error here goes to RxJava's error handler, not to the callback as
            // false.
            this.compositeDisposable.add(new RxPermissions(activity).request("android.permission.POST_NOTIFICATIONS").subscribe(new Consumer<Object>() {
                @Override // Consumer
                public void accept(Object obj) {
                    accept(((Boolean) obj).booleanValue());
                }

                public final void accept(boolean granted) {
                    unaryInvoker.invoke(Boolean.valueOf(granted));
                }
            }));
        }
    }
}
