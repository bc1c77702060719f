/*
 * Declares the chainable setters for a trending-video list model. Every method returns the builder
 * so calls can be chained, and TrendingVideoModelView_ implements each one by returning itself.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.trending_video;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TrendingVideoModelViewBuilder {

    /**
     * The id overloads set the model's Epoxy id from numbers, text keys or a mix of both; each
     * overload returns the builder for chaining.
     */
    TrendingVideoModelViewBuilder id(long id);

    TrendingVideoModelViewBuilder id(long id, long secondaryId);

    TrendingVideoModelViewBuilder id(@Nullable CharSequence key);

    TrendingVideoModelViewBuilder id(@Nullable CharSequence key, long id);

    TrendingVideoModelViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... secondaryKeys);

    TrendingVideoModelViewBuilder id(@Nullable Number... ids);

    TrendingVideoModelViewBuilder layout(int layoutRes);

    TrendingVideoModelViewBuilder onBind(OnModelBoundListener onModelBoundListener);

    TrendingVideoModelViewBuilder onUnbind(OnModelUnboundListener onModelUnboundListener);

    TrendingVideoModelViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener onModelVisibilityChangedListener);

    TrendingVideoModelViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener);

    TrendingVideoModelViewBuilder spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride);

    /**
     * topSpacing and videoAdapter are the two values specific to this model. The other methods set
     * Epoxy's layout, its span size, and its bind, unbind and visibility callbacks.
     */
    TrendingVideoModelViewBuilder topSpacing(int topSpacing);

    TrendingVideoModelViewBuilder videoAdapter(TrendingVideoPagerAdapter videoAdapter);
}
