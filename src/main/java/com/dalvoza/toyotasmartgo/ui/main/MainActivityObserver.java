/*
 * Forwards observed values to static MainActivity callback helpers, passing the stored owner
 * along. The kind fixed at construction picks the helper for each of the two entry points.
 */
package com.dalvoza.toyotasmartgo.ui.main;

import Q1.f_2;

import androidx.lifecycle.F_2;

import app.functions.l_2;

public final class MainActivityObserver implements f_2, F_2 {
    public final int kind;
    public final l_2 owner;

    public MainActivityObserver(int kind, l_2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void e(Object o) {
        l_2 owner = this.owner;
        // Kind 2 goes to the redirect-URL helper. Every other kind goes to the sign-in helper.
        switch (this.kind) {
            case 2:
                MainActivity.invokeRedirectUrlCallback(o, owner);
                return;
            default:
                MainActivity.invokeSignInCallback(o, owner);
                return;
        }
    }

    @Override
    public final void b(Object o) {
        l_2 owner = this.owner;
        // Kind 0 goes to the dynamic-link helper and kind 1 to the location helper. Any other
        // kind, including 2, goes to the init helper.
        switch (this.kind) {
            case 0:
                MainActivity.invokeDynamicLinkCallback(o, owner);
                return;
            case 1:
                MainActivity.invokeLocationCallback(o, owner);
                return;
            default:
                MainActivity.invokeInitCallback(o, owner);
                return;
        }
    }
}
