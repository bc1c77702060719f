/*
 * Epoxy model for a divider row whose only state is a top margin. When Epoxy attaches the view,
 * the holder wraps the row's LinearLayout in a DividerBinding. bind then copies topSpacing into
 * that root's margin layout params.
 */
package com.dalvoza.toyotasmartgo.ui.main.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import databinding.DividerBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class DividerModelView extends EpoxyModelWithHolder {
    /**
     * Copied straight into MarginLayoutParams.topMargin, so it is in pixels. The default 0 leaves
     * no top margin.
     */
    private int topSpacing;

    public final class Holder extends EpoxyHolder {
        public DividerBinding binding;

        @Override
        public void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            // The cast requires the item view to be a LinearLayout. Any other root type throws
            // ClassCastException.
            setBinding(new DividerBinding((LinearLayout) view));
        }

        public final DividerBinding getBinding() {
            DividerBinding binding = this.binding;
            if (binding != null) {
                return binding;
            }
            // Reading the binding before bindView has run throws instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        public final void setBinding(DividerBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "<set-?>");
            this.binding = binding;
        }
    }

    public void bind(EpoxyHolder holder) {
        bind((Holder) holder);
    }

    @Override
    public void bind(Object object) {
        bind((Holder) object);
    }

    public void bind(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewGroup.LayoutParams layoutParams = holder.getBinding().root.getLayoutParams();
        // If the parent gives params without margins, the spacing is skipped and the row keeps
        // whatever margin it had.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.topMargin = this.topSpacing;
        }
    }

    public final int getTopSpacing() {
        return this.topSpacing;
    }

    public final void setTopSpacing(int topSpacing) {
        this.topSpacing = topSpacing;
    }
}
