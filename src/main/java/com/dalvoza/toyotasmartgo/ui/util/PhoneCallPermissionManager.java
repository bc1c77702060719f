package com.dalvoza.toyotasmartgo.ui.util;

import J5.g_2;

import H5.c_2;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.f_2;

import app.functions.l_2;

import w2.i_2;

public final class PhoneCallPermissionManager {
    private final F5.a_2 compositeDisposable = new F5.a_2();

    /**
     * Despite its name, this asks for CALL_PHONE. Errors go to g_2.e, so the callback is not told
     * about them.
     */
    public final void checkLocation(FragmentActivity activity, final l_2 unaryInvoker) {
        i_2.k("activity", activity);
        i_2.k("isGranted", unaryInvoker);
        f_2.a(new m5.b_2(activity).a("android.permission.CALL_PHONE").f(new c_2() {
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
