/*
 * Forwards focus changes on a text input to one of three focus handlers on
 * OrdererInformationFragment, selected by caseIndex. Each handler receives the owning fragment,
 * the TextInputView captured at construction, the view whose focus changed and the new focus
 * state.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import android.view.View;

import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextInputView;

public final class TextInputFocusListener implements View.OnFocusChangeListener {
    public final int caseIndex;

    public final OrdererInformationFragment owner;

    public final TextInputView input;

    public TextInputFocusListener(final OrdererInformationFragment owner, final TextInputView input, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        final int caseIndex = this.caseIndex;
        final TextInputView input = this.input;
        final OrdererInformationFragment owner = this.owner;
        // 0 selects onUserNameFocusChanged and 1 selects onEmailFocusChanged; any other value,
        // including negatives, selects onPhoneFocusChanged. The handler runs on both gaining and
        // losing focus, with hasFocus telling which.
        switch (caseIndex) {
            case 0: {
                OrdererInformationFragment.onUserNameFocusChanged(owner, input, view, hasFocus);
                return;
            }
            case 1: {
                OrdererInformationFragment.onEmailFocusChanged(owner, input, view, hasFocus);
                return;
            }
            default: {
                OrdererInformationFragment.onPhoneFocusChanged(owner, input, view, hasFocus);
            }
        }
    }
}
