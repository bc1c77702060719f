/*
 * Sends a click to an AppTermsDialog handler together with the TextView held since construction.
 * kind 0 goes to the terms handler, and any other value goes to the privacy handler.
 */
package com.dalvoza.toyotasmartgo.ui.main.common.terms_dialog;

import android.view.View;
import android.widget.TextView;

public final class TermsClickListener implements View.OnClickListener {
    public final int kind;
    public final TextView textView;

    public TermsClickListener(TextView textView, int kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TextView textView = this.textView;
        // kind selects which click handler runs
        switch (kind) {
            case 0:
                AppTermsDialog.handleTermsClick(textView, view);
                return;
            default:
                AppTermsDialog.handlePrivacyClick(textView, view);
                return;
        }
    }
}
