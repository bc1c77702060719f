package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service;

import c.a_2;

import com.airbnb.epoxy.A_2;
import com.airbnb.epoxy.T_2;
import com.airbnb.epoxy.V_2;
import com.airbnb.epoxy.W_2;
import com.airbnb.epoxy.X_2;

/**
 * Every setter returns the builder so calls can be chained inside a model initializer.
 */
public interface ShortcutServiceModelViewBuilder {
    /**
     * The id overloads are alternative ways to key the model; the last one called takes effect.
     */
    ShortcutServiceModelViewBuilder id(long id);

    ShortcutServiceModelViewBuilder id(long id1, long id2);

    ShortcutServiceModelViewBuilder id(@a_2 CharSequence key);

    ShortcutServiceModelViewBuilder id(@a_2 CharSequence key, long id);

    ShortcutServiceModelViewBuilder id(@a_2 CharSequence key, @a_2 CharSequence... otherKeys);

    ShortcutServiceModelViewBuilder id(@a_2 Number... ids);

    ShortcutServiceModelViewBuilder layout(int layoutRes);

    ShortcutServiceModelViewBuilder listener(ShortcutServiceModelView.Listener listener);

    ShortcutServiceModelViewBuilder onBind(T_2 listener);

    ShortcutServiceModelViewBuilder onUnbind(V_2 listener);

    ShortcutServiceModelViewBuilder onVisibilityChanged(W_2 listener);

    ShortcutServiceModelViewBuilder onVisibilityStateChanged(X_2 listener);

    ShortcutServiceModelViewBuilder spanSizeOverride(@a_2 A_2 callback);

    /**
     * Plain pixel value with no range check; reset restores it to 0.
     */
    ShortcutServiceModelViewBuilder topSpacing(int topSpacing);
}
