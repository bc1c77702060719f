/*
 * Concrete car-type row model that Epoxy creates and configures through chained setters. Each
 * setter calls onMutation before changing state, so Epoxy can reject changes made after the model
 * was added to a controller. handlePreBind and handlePostBind check the same rule around each
 * bind. createNewHolder and getDefaultLayout supply the Holder and layout that
 * CarTypeModelView.bind fills in. equals and hashCode add topSpacing and the adapter to the base
 * model state, which Epoxy compares to decide whether a row must be rebound.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.car_type;

import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * 车种 EpoxyModel。
 */
public class CarTypeModelView_ extends CarTypeModelView implements GeneratedModel<CarTypeModelView.Holder>, CarTypeModelViewBuilder {
  private OnModelBoundListener<CarTypeModelView_, CarTypeModelView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CarTypeModelView_, CarTypeModelView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CarTypeModelView_, CarTypeModelView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CarTypeModelView_, CarTypeModelView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CarTypeModelView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add, so Epoxy's debug validation records the model's state as it was
    // when added. Later changes can then be detected.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eModel, final CarTypeModelView.Holder viewHolder,
      final int position) {
    // Compares the model with its recorded state, so a change made between adding and binding is
    // reported with this row's position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CarTypeModelView.Holder object, final int position) {
    // Repeats the check after bind, which catches a bind call that changed the model itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CarTypeModelView.Holder createNewHolder(ViewParent parent) {
    return new CarTypeModelView.Holder();
  }

  @Override
  public int getDefaultLayout() {
    // Layout resource used when layout() was never called on this model.
    return 2131493072;
  }

  @Override
  public CarTypeModelView_ topSpacing(int topSpacing) {
    onMutation();
    this.setTopSpacing(topSpacing);
    return this;
  }

  public int topSpacing() {
    return getTopSpacing();
  }

  @Override
  public CarTypeModelView_ carTypesAdapter(CarTypeAdapter carTypesAdapter) {
    // Writes the field directly instead of calling setCarTypesAdapter. Either way, the new adapter
    // becomes part of equals and hashCode.
    onMutation();
    this.carTypesAdapter = carTypesAdapter;
    return this;
  }

  /**
   * Returns the raw field. Unlike getCarTypesAdapter, it gives null instead of throwing when no
   * adapter is set.
   */
  public CarTypeAdapter carTypesAdapter() {
    return carTypesAdapter;
  }

  @Override
  public CarTypeModelView_ onBind(
      OnModelBoundListener<CarTypeModelView_, CarTypeModelView.Holder> listener) {
    onMutation();
    return this;
  }

  @Override
  public CarTypeModelView_ onUnbind(
      OnModelUnboundListener<CarTypeModelView_, CarTypeModelView.Holder> listener) {
    onMutation();
    return this;
  }

  @Override
  public CarTypeModelView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarTypeModelView_, CarTypeModelView.Holder> listener) {
    onMutation();
    return this;
  }

  @Override
  public CarTypeModelView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarTypeModelView_, CarTypeModelView.Holder> listener) {
    onMutation();
    return this;
  }

  /**
   * Each id overload forwards to EpoxyModel and only narrows the return type, so chained calls
   * keep the concrete class.
   */
  @Override
  public CarTypeModelView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarTypeModelView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarTypeModelView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarTypeModelView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarTypeModelView_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public CarTypeModelView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarTypeModelView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CarTypeModelView_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(CarTypeModelView.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarTypeModelView.Holder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CarTypeModelView.Holder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public CarTypeModelView_ show() {
    super.show();
    return this;
  }

  @Override
  public CarTypeModelView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarTypeModelView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CarTypeModelView_ reset() {
    // Restores both fields to their defaults before the base reset. Afterwards bind throws until a
    // new adapter is given.
    setTopSpacing(0);
    this.carTypesAdapter = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CarTypeModelView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CarTypeModelView_ that = (CarTypeModelView_) o;
    if (getTopSpacing() != that.getTopSpacing()) {
      return false;
    }
    // Compares adapters safely when either is null. Two nulls match, exactly one null does not,
    // and otherwise the adapter's own equals decides.
    if (carTypesAdapter != null ? !carTypesAdapter.equals(that.carTypesAdapter) : that.carTypesAdapter != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // 28629151 == 31^5
    _result = 28629151 * _result + getTopSpacing();
    // For example, if super.hashCode() were 1, with topSpacing 8 and no adapter: 28629151 * 1 + 8
    // = 28629159, then 31 * 28629159 + 0 = 887503929.
    _result = 31 * _result + (carTypesAdapter != null ? carTypesAdapter.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints this model's two fields first and then appends the base model's string.
    return "CarTypeModelView_{" +
        "topSpacing=" + getTopSpacing() +
        ", carTypesAdapter=" + carTypesAdapter +
        "}" + super.toString();
  }
}
