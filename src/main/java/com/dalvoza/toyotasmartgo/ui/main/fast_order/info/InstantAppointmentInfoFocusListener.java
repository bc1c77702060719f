/*
 * Forwards focus changes either to one of three InstantAppointmentInfoFragment handlers or to
 * TextInputView.handleFocusChange, picked by a type code fixed at construction.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.info;

import android.view.View;

import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextInputView;

import app.functions.UnaryInvoker;

public final class InstantAppointmentInfoFocusListener implements View.OnFocusChangeListener {
    // Selects which handler runs on focus change.
    public final int type;

    // Holds the fragment for types 0 to 2, otherwise the callback passed to TextInputView.
    public final Object fragment;

    public final TextInputView inputView;

    /**
     * The branch taken casts the stored object, so with a fragment argument the type must be 0, 1
     * or 2; any other value reaches the UnaryInvoker cast.
     */
    public InstantAppointmentInfoFocusListener(InstantAppointmentInfoFragment fragment, TextInputView inputView, int type) {
        this.type = type;
        this.fragment = fragment;
        this.inputView = inputView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // 0, 1 and 2 pick the name, phone and email handlers; every other value, for example 3,
        // goes to TextInputView with the stored callback and the focus flag.
        switch (type) {
            case 0:
                InstantAppointmentInfoFragment.onNameFocusChanged((InstantAppointmentInfoFragment) fragment, inputView, view, hasFocus);
                return;
            case 1:
                InstantAppointmentInfoFragment.onPhoneFocusChanged((InstantAppointmentInfoFragment) fragment, inputView, view, hasFocus);
                return;
            case 2:
                InstantAppointmentInfoFragment.onEmailFocusChanged((InstantAppointmentInfoFragment) fragment, inputView, view, hasFocus);
                return;
            default:
                TextInputView.handleFocusChange(inputView, (UnaryInvoker) fragment, view, hasFocus);
                return;
        }
    }

    /**
     * Fixes type to 3, so the callback reaches handleFocusChange together with the input view.
     */
    public InstantAppointmentInfoFocusListener(TextInputView inputView, UnaryInvoker fragment) {
        this.type = 3;
        this.inputView = inputView;
        this.fragment = fragment;
    }
}
