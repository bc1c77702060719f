/*
 * Declares the chainable setters that configure a BannerModelView_ before it is added to an Epoxy
 * controller. BannerModelView_ implements each method by returning itself, so calls can be chained
 * in any order.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.banner;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generating {@link com.dalvoza.toyotasmartgo.ui.main.home.banner.BannerModelView_}.
 */
public interface BannerModelViewBuilder {
    /**
     * Every id overload sets the model's Epoxy id. That id must be stable and distinct among
     * models in one controller so that diffing matches views across rebuilds.
     */
    BannerModelViewBuilder id(long id);

    BannerModelViewBuilder id(long id1, long id2);

    BannerModelViewBuilder id(@NonNull CharSequence key);

    BannerModelViewBuilder id(@NonNull CharSequence key, long keyFormat);

    BannerModelViewBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    BannerModelViewBuilder id(@NonNull Number... ids);

    BannerModelViewBuilder onBind(OnModelBoundListener<BannerModelView_, BannerModelView.Holder> listener);

    BannerModelViewBuilder onUnbind(OnModelUnboundListener<BannerModelView_, BannerModelView.Holder> listener);

    BannerModelViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BannerModelView_, BannerModelView.Holder> listener);

    BannerModelViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BannerModelView_, BannerModelView.Holder> listener);

    /**
     * The adapter and top spacing set here are the only banner-specific state that
     * BannerModelView_ compares in equals and hashCode.
     */
    BannerModelViewBuilder bannerAdapter(BannerPagerAdapter bannerAdapter);

    BannerModelViewBuilder topSpacing(int topSpacing);

    BannerModelViewBuilder layout(int layoutRes);

    BannerModelViewBuilder spanSizeOverride(@NonNull SpanSizeOverrideCallback callback);
}
