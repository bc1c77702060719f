package com.dalvoza.toyotasmartgo.ui.util;

import J5.g_2;

import H5.c_2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.f_2;

import app.functions.l_2;

import w2.i_2;

public final class LocationPermissionManager {
    private final F5.a_2 compositeDisposable = new F5.a_2();

    /**
     * Only a Fragment or a FragmentActivity is handled; for any other obj this returns early and
     * the callback is never invoked.
     */
    public final void checkLocation(Object obj, final l_2 unaryInvoker) {
        i_2.k("isGranted", unaryInvoker);
        m5.b_2 rxPermissions;
        if (obj instanceof Fragment) {
            // Fragments request permissions through their child fragment manager
            Fragment fragment = (Fragment) obj;
            // A Fragment goes through its child fragment manager rather than its activity.
            rxPermissions = new m5.b_2();
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            rxPermissions.a = new F2.b_2(rxPermissions, childFragmentManager);
        } else if (obj instanceof FragmentActivity) {
            rxPermissions = new m5.b_2((FragmentActivity) obj);
        } else {
            return;
        }
        c_2 onResult = new c_2() {
            @Override // H5.c_2
            public void accept(Object obj2) {
                accept(((Boolean) obj2).booleanValue());
            }

            public final void accept(boolean granted) {
                unaryInvoker.invoke(Boolean.valueOf(granted));
            }
        };
        // Coarse and fine location are requested together and reported as one boolean. A stream
        // error is passed to the callback as false rather than thrown.
        f_2.a(rxPermissions.a("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").f(onResult, new c_2() {
            @Override // H5.c_2
            public void accept(Object obj2) {
                accept((Throwable) obj2);
            }

            public final void accept(Throwable th) {
                i_2.k("it", th);
                unaryInvoker.invoke(Boolean.FALSE);
            }
        }, g_2.c), this.compositeDisposable);
    }
}
