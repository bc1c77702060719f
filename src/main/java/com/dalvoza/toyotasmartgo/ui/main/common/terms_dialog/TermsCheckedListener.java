/*
 * Forwards a checkbox change in the terms dialog to one of two static handlers on AppTermsDialog.
 * Along with the event it passes the binding, a checkbox and the dialog captured at construction.
 * kind 0 runs the first-check handler, and any other value runs the second.
 */
package com.dalvoza.toyotasmartgo.ui.main.common.terms_dialog;

import binding.AppTermsBinding;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Passed to the handler next to the CompoundButton that fired. Which of the dialog's boxes it
     * is depends on the caller that built this listener.
     */
    public final CheckBox checkBox;
    public final AppTermsDialog dialog;
    public final AppTermsBinding terms;

    public TermsCheckedListener(AppTermsBinding appTermsBinding, CheckBox checkBox, AppTermsDialog appTermsDialog, int kind) {
        this.kind = kind;
        this.terms = appTermsBinding;
        this.checkBox = checkBox;
        this.dialog = appTermsDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        AppTermsBinding appTermsBinding = this.terms;
        AppTermsDialog appTermsDialog = this.dialog;
        CheckBox checkBox = this.checkBox;
        // kind selects which checkbox handler runs
        switch (kind) {
            case 0:
                AppTermsDialog.handleFirstCheckChanged(appTermsBinding, checkBox, appTermsDialog, compoundButton, isChecked);
                return;
            default:
                AppTermsDialog.handleSecondCheckChanged(appTermsBinding, checkBox, appTermsDialog, compoundButton, isChecked);
                return;
        }
    }
}
