package com.dalvoza.toyotasmartgo.ui.util;

import J5.g_2;

import H5.c_2;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.f_2;

import app.functions.l_2;

import w2.i_2;

public final class NotificationPermissionManager {
    private final F5.a_2 compositeDisposable = new F5.a_2();

    /**
     * Below API 33 nothing is requested and the callback is never invoked, so callers get no
     * answer on those devices.
     */
    public final void getNotificationPermission(FragmentActivity activity, final l_2 unaryInvoker) {
        i_2.k("activity", activity);
        i_2.k("isGranted", unaryInvoker);
        // POST_NOTIFICATIONS is a runtime permission from API 33 on
        if (Build.VERSION.SDK_INT >= 33) {
            // Unlike the location request, an error here goes to g_2.e, not to the callback as
            // false.
            f_2.a(new m5.b_2(activity).a("android.permission.POST_NOTIFICATIONS").f(new c_2() {
                @Override // H5.c_2
                public void accept(Object obj) {
                    accept(((Boolean) obj).booleanValue());
                }

                public final void accept(boolean granted) {
                    unaryInvoker.invoke(Boolean.valueOf(granted));
                }
            }, g_2.e, g_2.c), this.compositeDisposable);
        }
    }
}
