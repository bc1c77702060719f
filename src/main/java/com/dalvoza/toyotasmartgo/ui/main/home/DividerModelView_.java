/*
 * Concrete divider model that Epoxy controllers add and bind. It supplies a fresh holder and a
 * fixed default layout, and compares models by base fields plus topSpacing. Setters call
 * onMutation before writing. handlePreBind and handlePostBind check that the state hashed at add
 * time is unchanged, so topSpacing must be set before the model is added. The overloads taking
 * Object or EpoxyHolder cast to DividerModelView.Holder and delegate to the typed versions.
 */
package com.dalvoza.toyotasmartgo.ui.main.home;

import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class DividerModelView_ extends DividerModelView implements GeneratedModel, DividerModelViewBuilder {
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's hash at add time, which the bind-time validation later compares
        // against.
        addWithDebugValidation(controller);
    }

    @Override
    public DividerModelView.Holder createNewHolder(ViewParent parent) {
        // A new empty holder each time. Its binding is only filled in when bindView runs.
        return new DividerModelView.Holder();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DividerModelView_)) {
            return false;
        }
        // Base fields must match first. Only then is topSpacing compared.
        if (!super.equals(obj)) {
            return false;
        }
        DividerModelView_ other = (DividerModelView_) obj;
        other.getClass();
        // Two dividers with matching base fields and equal spacing are equal, so diffing treats
        // them as unchanged.
        return getTopSpacing() == other.getTopSpacing();
    }

    @Override
    public int getDefaultLayout() {
        // Layout resource used when layout(int) has not set another one.
        return 2131493073;
    }

    public void handlePostBind(DividerModelView.Holder holder, int position) {
        // Throws if binding itself altered the model, for example a bind step calling topSpacing.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        handlePostBind((DividerModelView.Holder) obj, position);
    }

    public void handlePreBind(EpoxyViewHolder viewHolder, DividerModelView.Holder holder, int position) {
        // Throws if topSpacing or other hashed state changed between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int position) {
        handlePreBind(viewHolder, (DividerModelView.Holder) obj, position);
    }

    @Override
    public DividerModelView_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int hashCode() {
        // Example: a base hash of 5 and topSpacing 16 give 5 * 28629151 + 16 = 143145771. Larger
        // values wrap around in int arithmetic, which still keeps the hash consistent with equals.
        return getTopSpacing() + ((super.hashCode() + 0) * 28629151);
    }

    /**
     * The EpoxyHolder and Object overloads both cast and arrive here, and this version forwards to
     * the base.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DividerModelView.Holder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DividerModelView.Holder) holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DividerModelView.Holder) obj);
    }

    public void onVisibilityStateChanged(int visibilityState, DividerModelView.Holder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        onVisibilityStateChanged(visibilityState, (DividerModelView.Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object obj) {
        onVisibilityStateChanged(visibilityState, (DividerModelView.Holder) obj);
    }

    @Override
    public DividerModelView_ reset() {
        // Spacing returns to 0 before the base reset clears the remaining state.
        setTopSpacing(0);
        super.reset();
        return this;
    }

    @Override
    public DividerModelView_ show() {
        super.show();
        return this;
    }

    @Override
    public DividerModelView_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public String toString() {
        // Lists topSpacing first, then appends the base description.
        return "DividerModelView_{topSpacing=" + getTopSpacing() + "}" + super.toString();
    }

    public void unbind(DividerModelView.Holder holder) {
        super.unbind(holder);
    }

    @Override
    public DividerModelView_ topSpacing(int topSpacing) {
        // onMutation runs before the write, so a change to a model that may no longer be altered
        // is rejected before the value changes.
        onMutation();
        setTopSpacing(topSpacing);
        return this;
    }

    @Override
    public void unbind(Object obj) {
        unbind((DividerModelView.Holder) obj);
    }

    @Override
    public void unbind(EpoxyHolder holder) {
        unbind((DividerModelView.Holder) holder);
    }

    /**
     * Read-only overload of topSpacing(int). Unlike the setter, it triggers no mutation check.
     */
    public int topSpacing() {
        return getTopSpacing();
    }

    @Override
    public DividerModelView_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Each id overload defers to the base and returns this as DividerModelView_, so chains keep
     * the concrete type.
     */
    @Override
    public DividerModelView_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DividerModelView_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public DividerModelView_ onBind(OnModelBoundListener listener) {
        onMutation();
        return this;
    }

    @Override
    public DividerModelView_ onUnbind(OnModelUnboundListener listener) {
        onMutation();
        return this;
    }

    @Override
    public DividerModelView_ onVisibilityChanged(OnModelVisibilityChangedListener listener) {
        onMutation();
        return this;
    }

    @Override
    public DividerModelView_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener) {
        onMutation();
        return this;
    }

    @Override
    public DividerModelView_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DividerModelView_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DividerModelView_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public DividerModelView_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public DividerModelView_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }
}
