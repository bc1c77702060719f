/*
 * A LiveData observer that passes each new value, together with the stored invoker, to one of two
 * static handlers on OtpVerificationActivity, chosen by kind.
 */
package com.dalvoza.toyotasmartgo.ui.main.auth;

import androidx.lifecycle.Observer;

import app.functions.UnaryInvoker;

public final class OtpVerificationObserver implements Observer {
    public final int kind;
    public final UnaryInvoker target;

    public OtpVerificationObserver(int kind, UnaryInvoker target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        UnaryInvoker invoker = this.target;
        // kind 0 goes to invokeObserverTwo, and every other value, for example 1 or 7, goes to
        // invokeObserverOne.
        switch (kind) {
            case 0:
                OtpVerificationActivity.invokeObserverTwo(obj, invoker);
                return;
            default:
                OtpVerificationActivity.invokeObserverOne(obj, invoker);
                return;
        }
    }
}
