/*
 * Linear layout that shows a name, a helper text and a note, each hidden when empty, above a
 * divider that can be hidden for the last entry. Each text setter stores its value, shows its
 * TextView only for a non-empty value, and then writes the text. The getters return the stored
 * values rather than reading the views. If setBinding replaces the binding, later setters act on
 * the new one; with a null binding they only store values.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view;

import databinding.OrderHistoryGiftBinding;

import androidx.viewbinding.ViewBindings;

import com.dalvoza.toyotasmartgo.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryGiftView extends LinearLayout {
    private OrderHistoryGiftBinding binding;
    private String giftHelper;
    private String giftName;
    private String giftNote;
    private boolean isLastView;

    public OrderHistoryGiftView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        initView();
    }

    private final void initView() {
        // The layout is attached to this view, so inflate returns this layout and the cast to
        // LinearLayout holds.
        View viewInflate = LayoutInflater.from(getContext()).inflate(R.layout.order_history_gift, this, true);
        // missingId is advanced before each lookup, so the exception names the first view that is
        // absent; for example, it names R.id.note when name and helper exist but note does not.
        int missingId = R.id.name;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.name);
        if (textView != null) {
            missingId = R.id.helper;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.helper);
            if (textView2 != null) {
                missingId = R.id.note;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.note);
                if (textView3 != null) {
                    missingId = R.id.vDivider;
                    View dividerView = ViewBindings.findChildViewById(viewInflate, R.id.vDivider);
                    if (dividerView != null) {
                        this.binding = new OrderHistoryGiftBinding((LinearLayout) viewInflate, textView, textView2, textView3, dividerView);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    public final OrderHistoryGiftBinding getBinding() {
        return this.binding;
    }

    public final String getGiftHelper() {
        return this.giftHelper;
    }

    public final String getGiftName() {
        return this.giftName;
    }

    public final String getGiftNote() {
        return this.giftNote;
    }

    public final boolean isLastView() {
        return this.isLastView;
    }

    public final void setBinding(OrderHistoryGiftBinding orderHistoryGiftBinding) {
        this.binding = orderHistoryGiftBinding;
    }

    public final void setGiftHelper(String str) {
        // Null and empty strings count alike: both set the helper to GONE (8), and any other value
        // makes it VISIBLE (0).
        boolean hasText = !(str == null || str.length() == 0);
        this.giftHelper = str;
        OrderHistoryGiftBinding orderHistoryGiftBinding = this.binding;
        View view = orderHistoryGiftBinding != null ? orderHistoryGiftBinding.helper : null;
        // Visibility is updated before the text, and the value is stored even when no binding
        // exists.
        if (view != null) {
            view.setVisibility(hasText ? 0 : 8);
        }
        OrderHistoryGiftBinding orderHistoryGiftBinding2 = this.binding;
        TextView textView = orderHistoryGiftBinding2 != null ? orderHistoryGiftBinding2.helper : null;
        if (textView == null) {
            return;
        }
        textView.setText(str);
    }

    public final void setGiftName(String str) {
        // Same pattern as setGiftHelper, applied to the name view.
        boolean hasText = !(str == null || str.length() == 0);
        this.giftName = str;
        OrderHistoryGiftBinding orderHistoryGiftBinding = this.binding;
        View view = orderHistoryGiftBinding != null ? orderHistoryGiftBinding.name : null;
        if (view != null) {
            view.setVisibility(hasText ? 0 : 8);
        }
        OrderHistoryGiftBinding orderHistoryGiftBinding2 = this.binding;
        TextView textView = orderHistoryGiftBinding2 != null ? orderHistoryGiftBinding2.name : null;
        if (textView == null) {
            return;
        }
        textView.setText(str);
    }

    public final void setGiftNote(String str) {
        // Same pattern for the note view; an empty note hides the view but is still stored as an
        // empty string.
        boolean hasText = !(str == null || str.length() == 0);
        this.giftNote = str;
        OrderHistoryGiftBinding orderHistoryGiftBinding = this.binding;
        View view = orderHistoryGiftBinding != null ? orderHistoryGiftBinding.note : null;
        if (view != null) {
            view.setVisibility(hasText ? 0 : 8);
        }
        OrderHistoryGiftBinding orderHistoryGiftBinding2 = this.binding;
        TextView textView = orderHistoryGiftBinding2 != null ? orderHistoryGiftBinding2.note : null;
        if (textView == null) {
            return;
        }
        textView.setText(str);
    }

    public final void setLastView(boolean isLastView) {
        // The field starts false and unchanged values return early. So setLastView(false) on a new
        // view leaves the divider with whatever visibility the layout gives it.
        if (this.isLastView == isLastView) {
            return;
        }
        this.isLastView = isLastView;
        OrderHistoryGiftBinding orderHistoryGiftBinding = this.binding;
        View view = orderHistoryGiftBinding != null ? orderHistoryGiftBinding.divider : null;
        if (view == null) {
            return;
        }
        // The divider is VISIBLE (0) for every row except the last, and GONE (8) for the last.
        view.setVisibility(!isLastView ? 0 : 8);
    }

    public OrderHistoryGiftView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Like the three-argument constructor, this one rejects a null AttributeSet before
        // inflating.
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        initView();
    }

    public OrderHistoryGiftView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        initView();
    }
}
