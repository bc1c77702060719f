/*
 * Concrete Epoxy model that adds the builder API to BrandModelView. Each chained setter returns
 * this, and the four field setters call onMutation before writing, so a change to a model already
 * added to a controller goes through Epoxy's check. addTo records the model, and handlePreBind and
 * handlePostBind check that its state has not changed between adding and binding, or during bind.
 * equals and hashCode cover the four fields plus the base model, which Epoxy uses to diff models;
 * reset restores the builder defaults.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.brand;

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
import com.dalvoza.toyotasmartgo.domain.entity.home.HomeEntity;

public class BrandModelView_ extends BrandModelView implements GeneratedModel<BrandModelView.Holder>,
        BrandModelViewBuilder {
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public BrandModelView_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BrandModelView_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BrandModelView_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BrandModelView_ id(@Nullable CharSequence key,
            @Nullable CharSequence... other) {
        super.id(key, other);
        return this;
    }

    @Override
    public BrandModelView_ id(@Nullable CharSequence key, long other) {
        super.id(key, other);
        return this;
    }

    @Override
    public BrandModelView_ id(@Nullable Number... other) {
        super.id(other);
        return this;
    }

    /**
     * Epoxy inflates this layout unless layout() sets another.
     */
    @Override
    public int getDefaultLayout() {
        return 2131493071;
    }

    @Override
    public BrandModelView_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public HomeEntity.CarBrand bzData() {
        return getBzData();
    }

    @Override
    public BrandModelView_ bzData(HomeEntity.CarBrand bzData) {
        // onMutation runs before the write, so the check sees the model while its state is still
        // unchanged.
        onMutation();
        setBzData(bzData);
        return this;
    }

    public GrListAdapter grListAdapter() {
        return grListAdapter;
    }

    @Override
    public BrandModelView_ grListAdapter(GrListAdapter grListAdapter) {
        onMutation();
        // Writes the public field directly instead of through a setter, after the same onMutation
        // step.
        this.grListAdapter = grListAdapter;
        return this;
    }

    public int topSpacing() {
        return getTopSpacing();
    }

    @Override
    public BrandModelView_ topSpacing(int topSpacing) {
        onMutation();
        setTopSpacing(topSpacing);
        return this;
    }

    public BrandModelView.Listener listener() {
        return getListener();
    }

    @Override
    public BrandModelView_ listener(BrandModelView.Listener listener) {
        onMutation();
        setListener(listener);
        return this;
    }

    @Override
    public BrandModelView_ show() {
        super.show();
        return this;
    }

    @Override
    public BrandModelView_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BrandModelView_ hide() {
        super.hide();
        return this;
    }

    @Override
    public BrandModelView_ onVisibilityChanged(OnModelVisibilityChangedListener onVisibilityChanged) {
        onMutation();
        return this;
    }

    @Override
    public BrandModelView_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener onVisibilityStateChanged) {
        onMutation();
        return this;
    }

    @Override
    public BrandModelView_ onBind(OnModelBoundListener callback) {
        onMutation();
        return this;
    }

    @Override
    public BrandModelView_ onUnbind(OnModelUnboundListener callback) {
        onMutation();
        return this;
    }

    @Override
    public BrandModelView_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo adds the model, and addWithDebugValidation then records its state for the
        // later validate calls.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public BrandModelView_ reset() {
        // These values match the defaults documented in BrandModelViewBuilder; super.reset then
        // clears the base model's state.
        setTopSpacing(0);
        setBzData(null);
        grListAdapter = null;
        setListener(null);
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        // Lists the four fields first, followed by the base model's own text.
        return "BrandModelView_{topSpacing=" + getTopSpacing()
                + ", bzData=" + getBzData()
                + ", grListAdapter=" + grListAdapter
                + ", listener=" + getListener()
                + "}"
                + super.toString();
    }

    @Override
    public void unbind(BrandModelView.Holder holder) {
        super.unbind(holder);
    }

    @Override
    public boolean equals(Object o) {
        // Two models are equal only when the base state, topSpacing and the other three fields
        // match; each field uses its own equals, and null equals only null.
        if (o == this) {
            return true;
        }
        if (!(o instanceof BrandModelView_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BrandModelView_ that = (BrandModelView_) o;
        if (getTopSpacing() != that.getTopSpacing()) {
            return false;
        }
        if (getBzData() != null ? !getBzData().equals(that.getBzData()) : that.getBzData() != null) {
            return false;
        }
        if (grListAdapter != null ? !grListAdapter.equals(that.grListAdapter) : that.grListAdapter != null) {
            return false;
        }
        if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // topSpacing is added without a factor of 31, and each later field multiplies by 31 first.
        // With a base hash of 0, topSpacing 8 and the rest null, the result goes 8, 248, 7688,
        // 238328.
        result = result + getTopSpacing();
        result = 31 * result + (getBzData() != null ? getBzData().hashCode() : 0);
        result = 31 * result + (grListAdapter != null ? grListAdapter.hashCode() : 0);
        result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
        return result;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder eepHolder, final BrandModelView.Holder object, final int position) {
        // Compares against the state recorded by addTo; a change in between fails with this
        // message and the position.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final BrandModelView.Holder object, int position) {
        // Runs after bind, so a setter called while binding is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, BrandModelView.Holder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, holder);
    }

    public void onVisibilityStateChanged(int visibilityState, BrandModelView.Holder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public BrandModelView.Holder createNewHolder(ViewParent parent) {
        // The new holder has no binding until Epoxy passes the inflated view to bindView.
        return new BrandModelView.Holder();
    }
}
