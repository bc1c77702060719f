/*
 * Concrete image-row model that Epoxy creates and configures through chained setters. Each setter
 * calls onMutation before writing, so a change made after the model joined a controller can be
 * rejected. The pre-bind and post-bind hooks verify that the model still matches its state at add
 * time. createNewHolder and getDefaultLayout provide the Holder and layout that
 * GRFanClubModelView.bind fills in. equals and hashCode include topSpacing and the listener, so
 * replacing either one makes Epoxy treat the row as changed.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.gr_fc;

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

public class GRFanClubModelView_ extends GRFanClubModelView implements GeneratedModel<GRFanClubModelView.Holder>, GRFanClubModelViewBuilder {
  private OnModelBoundListener<GRFanClubModelView_, GRFanClubModelView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GRFanClubModelView_, GRFanClubModelView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GRFanClubModelView_, GRFanClubModelView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GRFanClubModelView_, GRFanClubModelView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public GRFanClubModelView_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Recorded after the base add, so the snapshot used by later validation reflects the model
    // exactly as added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eModel, final GRFanClubModelView.Holder viewHolder,
      final int position) {
    // Reports, with the row's position, any change made between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GRFanClubModelView.Holder object, final int position) {
    // Runs the same comparison after bind, so a bind that altered the model is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GRFanClubModelView.Holder createNewHolder(ViewParent parent) {
    return new GRFanClubModelView.Holder();
  }

  @Override
  public int getDefaultLayout() {
    // Layout resource used when layout() was never called on this model.
    return 2131493074;
  }

  @Override
  public GRFanClubModelView_ listener(GRFanClubModelView.Listener listener) {
    // Marks the mutation before storing the listener. Because the listener takes part in equals, a
    // new listener counts as a model change.
    onMutation();
    this.setListener(listener);
    return this;
  }

  /**
   * Returns the stored listener, which may be null.
   */
  public GRFanClubModelView.Listener listener() {
    return getListener();
  }

  @Override
  public GRFanClubModelView_ topSpacing(int topSpacing) {
    onMutation();
    this.setTopSpacing(topSpacing);
    return this;
  }

  public int topSpacing() {
    return getTopSpacing();
  }

  @Override
  public GRFanClubModelView_ onBind(
      OnModelBoundListener<GRFanClubModelView_, GRFanClubModelView.Holder> listener) {
    onMutation();
    return this;
  }

  @Override
  public GRFanClubModelView_ onUnbind(
      OnModelUnboundListener<GRFanClubModelView_, GRFanClubModelView.Holder> listener) {
    onMutation();
    return this;
  }

  @Override
  public GRFanClubModelView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GRFanClubModelView_, GRFanClubModelView.Holder> listener) {
    onMutation();
    return this;
  }

  @Override
  public GRFanClubModelView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GRFanClubModelView_, GRFanClubModelView.Holder> listener) {
    onMutation();
    return this;
  }

  /**
   * Each id overload delegates to EpoxyModel and only returns this concrete type, so chaining
   * continues.
   */
  @Override
  public GRFanClubModelView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GRFanClubModelView_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GRFanClubModelView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GRFanClubModelView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GRFanClubModelView_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public GRFanClubModelView_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GRFanClubModelView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GRFanClubModelView_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(GRFanClubModelView.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GRFanClubModelView.Holder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GRFanClubModelView.Holder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public GRFanClubModelView_ show() {
    super.show();
    return this;
  }

  @Override
  public GRFanClubModelView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GRFanClubModelView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public GRFanClubModelView_ reset() {
    // Clears the spacing and the listener before the base reset, so a reused model starts with no
    // margin and ignores taps.
    setTopSpacing(0);
    setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GRFanClubModelView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GRFanClubModelView_ that = (GRFanClubModelView_) o;
    if (getTopSpacing() != that.getTopSpacing()) {
      return false;
    }
    // Compares listeners safely when either is null, falling back to the listener's own equals.
    // For lambdas or anonymous classes that usually means identity.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // 28629151 == 31^5
    _result = 28629151 * _result + getTopSpacing();
    // For example, if super.hashCode() were 2, with topSpacing 0 and no listener: 28629151 * 2 + 0
    // = 57258302, then 31 * 57258302 + 0 = 1775007362.
    _result = 31 * _result + (getListener() != null ? getListener().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the two fields and then appends the base model's own description.
    return "GRFanClubModelView_{" +
        "topSpacing=" + getTopSpacing() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }
}
