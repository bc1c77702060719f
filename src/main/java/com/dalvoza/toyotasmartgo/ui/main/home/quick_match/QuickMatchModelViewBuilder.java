/*
 * Fluent builder contract for the quick-match Epoxy model; every method returns the builder so
 * calls can chain, and QuickMatchModelView_ implements it. The id overloads set the model's
 * identity from longs, char sequences or numbers. listener and topSpacing set the card's own
 * properties, and the remaining methods attach Epoxy callbacks, layout and span behaviour.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.quick_match;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface QuickMatchModelViewBuilder {
    /**
     * Epoxy uses the id to match models across rebuilds, so each card in a controller needs a
     * distinct one.
     */
    QuickMatchModelViewBuilder id(long id);

    QuickMatchModelViewBuilder id(long id, long id2);

    QuickMatchModelViewBuilder id(@androidx.annotation.Nullable CharSequence key);

    QuickMatchModelViewBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    QuickMatchModelViewBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... keys);

    QuickMatchModelViewBuilder id(@androidx.annotation.Nullable Number... ids);

    QuickMatchModelViewBuilder layout(int layoutRes);

    QuickMatchModelViewBuilder listener(QuickMatchModelView.Listener listener);

    QuickMatchModelViewBuilder onBind(OnModelBoundListener onModelBoundListener);

    QuickMatchModelViewBuilder onUnbind(OnModelUnboundListener onModelUnboundListener);

    QuickMatchModelViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener onModelVisibilityChangedListener);

    QuickMatchModelViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener);

    QuickMatchModelViewBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Value is applied as the card root's top margin on bind.
     */
    QuickMatchModelViewBuilder topSpacing(int topSpacing);
}
