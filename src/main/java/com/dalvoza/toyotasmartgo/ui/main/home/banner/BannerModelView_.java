/*
 * Extends BannerModelView with the Epoxy plumbing that lets it be placed in a controller: setters
 * that report mutation, identity based on top spacing and the banner adapter, and bind-time
 * checks. When the model is added, addWithDebugValidation records its state. handlePreBind and
 * handlePostBind then compare against that record, so a setter that changes hashCode after adding
 * or during binding is reported. Views use getDefaultLayout and a fresh BannerModelView.Holder
 * from createNewHolder.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.banner;

import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class BannerModelView_ extends BannerModelView implements GeneratedModel<BannerModelView.Holder>, BannerModelViewBuilder {
  // Never assigned: listeners passed to the builder methods are not retained.
  private OnModelBoundListener<BannerModelView_, BannerModelView.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BannerModelView_, BannerModelView.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BannerModelView_, BannerModelView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BannerModelView_, BannerModelView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass addTo so the recorded state reflects the model as it was added.
    // Later changes to topSpacing or bannerAdapter alter hashCode and trip the bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BannerModelView_)) {
      return false;
    }
    // Superclass equality is checked first, so two models with the same banner fields but
    // different ids or layouts are still unequal.
    if (!super.equals(o)) {
      return false;
    }
    BannerModelView_ that = (BannerModelView_) o;
    if (getTopSpacing() != that.getTopSpacing()) {
      return false;
    }
    // The adapter is compared with its own equals. Two null adapters match, and a null adapter
    // never matches a non-null one.
    if (bannerAdapter != null ? !bannerAdapter.equals(that.bannerAdapter) : that.bannerAdapter != null) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(final BannerModelView.Holder holder, final int position) {
    // When debug validation is on, this fails if hashCode differs from the value recorded at add
    // time, which catches setters called from inside the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BannerModelView.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + getTopSpacing();
    // Worked case: with a super hash of 1, top spacing 8 and no adapter, the first step gives
    // 28629151 + 8 = 28629159, then times 31 plus 0 gives 887503929.
    result = 31 * result + (bannerAdapter != null ? bannerAdapter.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BannerModelView_{"
        + "topSpacing=" + getTopSpacing()
        + ", bannerAdapter=" + bannerAdapter
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(BannerModelView.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public BannerModelView_ bannerAdapter(BannerPagerAdapter bannerAdapter) {
    // onMutation runs before the field changes so Epoxy's debug validation can flag a change made
    // after the model was added to a controller.
    onMutation();
    this.bannerAdapter = bannerAdapter;
    return this;
  }

  /**
   * Reads the field directly without calling onMutation, so querying the adapter never counts as a
   * change.
   */
  public BannerPagerAdapter bannerAdapter() {
    return bannerAdapter;
  }

  public int topSpacing() {
    return getTopSpacing();
  }

  @Override
  public BannerModelView_ onBind(
      OnModelBoundListener<BannerModelView_, BannerModelView.Holder> listener) {
    onMutation();
    return this;
  }

  @Override
  public BannerModelView_ onUnbind(
      OnModelUnboundListener<BannerModelView_, BannerModelView.Holder> listener) {
    onMutation();
    return this;
  }

  @Override
  public BannerModelView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerModelView_, BannerModelView.Holder> listener) {
    onMutation();
    return this;
  }

  @Override
  public BannerModelView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerModelView_, BannerModelView.Holder> listener) {
    onMutation();
    return this;
  }

  @Override
  public BannerModelView_ topSpacing(int topSpacing) {
    onMutation();
    this.setTopSpacing(topSpacing);
    return this;
  }

  @Override
  public BannerModelView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BannerModelView_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BannerModelView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BannerModelView_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerModelView_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BannerModelView_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BannerModelView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BannerModelView_ spanSizeOverride(@NonNull SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BannerModelView_ reset() {
    // Clears the banner fields to zero spacing and no adapter, then lets the superclass reset its
    // own shared state.
    this.setTopSpacing(0);
    this.bannerAdapter = null;
    super.reset();
    return this;
  }

  @Override
  public BannerModelView_ show() {
    super.show();
    return this;
  }

  @Override
  public BannerModelView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BannerModelView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // layout resource id
    return 2131493070;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BannerModelView.Holder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BannerModelView.Holder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BannerModelView.Holder createNewHolder(ViewParent parent) {
    // Returns a new empty holder on every call without using the parent. Epoxy fills in the
    // holder's views later, when it binds.
    return new BannerModelView.Holder();
  }
}
