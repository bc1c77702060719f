/*
 * Chainable setter contract for a brand card model. The id overloads set its Epoxy identity, the
 * visibility, bind and span methods attach hooks, layout overrides the layout resource, and the
 * last four set the BrandModelView fields. Each method returns the builder so that calls chain;
 * BrandModelView_ implements it with itself as the return type.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.brand;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dalvoza.toyotasmartgo.domain.entity.home.HomeEntity;

public interface BrandModelViewBuilder {

    /**
     * The overloads that take several longs, keys or numbers combine them into one id for the
     * model.
     */
    BrandModelViewBuilder id(long id);

    BrandModelViewBuilder id(long id1, long id2);

    BrandModelViewBuilder id(@Nullable CharSequence key);

    BrandModelViewBuilder id(@Nullable CharSequence key, long id);

    BrandModelViewBuilder id(@Nullable CharSequence key,
            @Nullable CharSequence... keys);

    BrandModelViewBuilder id(@Nullable Number... key);

    BrandModelViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener callback);

    BrandModelViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener callback);

    BrandModelViewBuilder onBind(OnModelBoundListener callback);

    BrandModelViewBuilder onUnbind(OnModelUnboundListener callback);

    BrandModelViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Replaces the default layout; Holder.bindView still requires its fixed set of child views.
     */
    BrandModelViewBuilder layout(int layoutRes);

    /**
     * Default: null
     */
    BrandModelViewBuilder bzData(HomeEntity.CarBrand bzData);

    /**
     * Default: null
     */
    BrandModelViewBuilder grListAdapter(GrListAdapter grListAdapter);

    /**
     * Default: 0
     */
    BrandModelViewBuilder topSpacing(int topSpacing);

    /**
     * Default: null
     */
    BrandModelViewBuilder listener(BrandModelView.Listener listener);
}
