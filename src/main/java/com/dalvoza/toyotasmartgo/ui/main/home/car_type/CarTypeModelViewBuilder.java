/*
 * Lists the chained setters a caller can use to configure a car-type row model, which
 * CarTypeModelView_ implements. Each setter returns the builder so calls can be strung together.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.car_type;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * @描述: 車種 ViewBuilder。
 */
public interface CarTypeModelViewBuilder {
  /**
   * The id overloads set the model's Epoxy id from numbers, strings or both. Models with equal ids
   * are matched as the same item when the list is diffed.
   */
  CarTypeModelViewBuilder id(long id);

  CarTypeModelViewBuilder id(long id, long idSeq);

  CarTypeModelViewBuilder id(@Nullable CharSequence key);

  CarTypeModelViewBuilder id(@Nullable CharSequence key, long idSeq);

  CarTypeModelViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  CarTypeModelViewBuilder id(@Nullable Number... ids);

  CarTypeModelViewBuilder layout(int layoutRes);

  CarTypeModelViewBuilder onBind(OnModelBoundListener<CarTypeModelView_, CarTypeModelView.Holder> listener);

  CarTypeModelViewBuilder onUnbind(OnModelUnboundListener<CarTypeModelView_, CarTypeModelView.Holder> listener);

  CarTypeModelViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarTypeModelView_, CarTypeModelView.Holder> listener);

  CarTypeModelViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CarTypeModelView_, CarTypeModelView.Holder> listener);

  /**
   * Sets the adapter the row's nested list shows. It must be set before the row is bound.
   */
  CarTypeModelViewBuilder carTypesAdapter(CarTypeAdapter carTypesAdapter);

  /**
   * Sets the top margin for the row's root, applied in bind.
   */
  CarTypeModelViewBuilder topSpacing(int topSpacing);

  CarTypeModelViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
