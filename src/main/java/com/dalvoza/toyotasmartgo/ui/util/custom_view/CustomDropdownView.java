/*
 * Linear layout that inflates a single-label layout into itself and exposes the label's text
 * through getText and setText. Each constructor inflates at once, and a layout without the label
 * view makes construction throw. setText skips the update when the value equals the last one it
 * stored, while getText always reads the TextView itself.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view;

import app.ui.binding.LabelBinding;

import androidx.viewbinding.ViewBindings;

import com.dalvoza.toyotasmartgo.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomDropdownView extends LinearLayout {
    private LabelBinding binding;
    private String text;

    public CustomDropdownView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        initView();
    }

    private final void initView() {
        // With attachToRoot true, inflate returns this view, so the cast below and the binding
        // root both refer to this layout.
        View viewInflate = LayoutInflater.from(getContext()).inflate(R.layout.label, this, true);
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.label);
        if (textView != null) {
            this.binding = new LabelBinding((LinearLayout) viewInflate, textView);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.label)));
        }
    }

    public final String getText() {
        TextView textView;
        LabelBinding labelBinding = this.binding;
        // Returns null when the binding or its text is absent; otherwise it returns the displayed
        // text as a String.
        if (labelBinding == null || (textView = labelBinding.label) == null || textView.getText() == null) {
            return null;
        }
        return textView.getText().toString();
    }

    public final void setText(String str) {
        // The cache stores null as an empty string. So after setText(null), a later setText with
        // an empty string is skipped. A first setText(null) is skipped entirely, because the cache
        // starts as null.
        if (Intrinsics.areEqual(this.text, str)) {
            return;
        }
        LabelBinding labelBinding = this.binding;
        TextView textView = labelBinding != null ? labelBinding.label : null;
        if (textView != null) {
            textView.setText(str);
        }
        this.text = str == null ? "" : str;
    }

    public CustomDropdownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        initView();
    }

    public CustomDropdownView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        initView();
    }
}
