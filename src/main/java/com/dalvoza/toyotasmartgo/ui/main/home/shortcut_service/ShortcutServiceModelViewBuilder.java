/*
 * Describes the fluent setup of a shortcut service model, where every method returns the builder
 * so calls can chain. The id overloads turn longs, char sequences or numbers into the model's id.
 * listener and topSpacing set view data, while the on… methods take bind and visibility callbacks.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ShortcutServiceModelViewBuilder {
    ShortcutServiceModelViewBuilder id(long id);

    ShortcutServiceModelViewBuilder id(long id1, long id2);

    ShortcutServiceModelViewBuilder id(@Nullable CharSequence key);

    ShortcutServiceModelViewBuilder id(@Nullable CharSequence key, long id);

    /**
     * Epoxy combines the first key and all other keys into one long id, so the same key sequence
     * yields the same id.
     */
    ShortcutServiceModelViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    ShortcutServiceModelViewBuilder id(@Nullable Number... ids);

    ShortcutServiceModelViewBuilder layout(int layoutRes);

    ShortcutServiceModelViewBuilder listener(ShortcutServiceModelView.Listener listener);

    ShortcutServiceModelViewBuilder onBind(OnModelBoundListener listener);

    ShortcutServiceModelViewBuilder onUnbind(OnModelUnboundListener listener);

    ShortcutServiceModelViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener listener);

    ShortcutServiceModelViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener);

    ShortcutServiceModelViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    ShortcutServiceModelViewBuilder topSpacing(int topSpacing);
}
