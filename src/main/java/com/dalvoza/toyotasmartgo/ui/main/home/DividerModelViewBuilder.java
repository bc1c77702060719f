package com.dalvoza.toyotasmartgo.ui.main.home;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable setters for the divider model. Each method returns the builder, so id, layout,
 * listener and topSpacing calls can be strung together before the model is added.
 */
public interface DividerModelViewBuilder {
    DividerModelViewBuilder id(long id);

    DividerModelViewBuilder id(long id1, long id2);

    DividerModelViewBuilder id(@Nullable CharSequence key);

    DividerModelViewBuilder id(@Nullable CharSequence key, long id);

    /**
     * The overloads accept ids as numbers, char sequences or a key plus extra parts. All of them
     * end in the model's single id, which Epoxy uses to match items across updates.
     */
    DividerModelViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    DividerModelViewBuilder id(@Nullable Number... ids);

    DividerModelViewBuilder layout(int layoutRes);

    DividerModelViewBuilder onBind(OnModelBoundListener listener);

    DividerModelViewBuilder onUnbind(OnModelUnboundListener listener);

    DividerModelViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener listener);

    DividerModelViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener);

    DividerModelViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Sets the top margin that bind later applies to the row.
     */
    DividerModelViewBuilder topSpacing(int topSpacing);
}
