/*
 * Concrete Epoxy model for the quick-match card. It adds equality, hashing, holder creation, the
 * default layout and chained builder methods on top of QuickMatchModelView. Builder setters call
 * onMutation before changing state, and handlePreBind and handlePostBind check that state has not
 * changed since the model was added, so a model must be fully configured before it reaches the
 * controller. equals and hashCode cover topSpacing, the listener and which callback fields are
 * non-null, so Epoxy's diffing treats the card as changed when any of these differ.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.quick_match;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class QuickMatchModelView_ extends QuickMatchModelView implements GeneratedModel, QuickMatchModelViewBuilder {
    /**
     * equals and hashCode compare only whether each of these four fields is null, never their
     * identity.
     */
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    public QuickMatchModelView_() {
        super();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The base addTo registers the model first, and addWithDebugValidation then lets the later
        // validate calls detect changes made after adding.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof QuickMatchModelView_)) {
            return false;
        } else if (super.equals(o)) {
            QuickMatchModelView_ that = (QuickMatchModelView_) o;
            if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.getTopSpacing() != that.getTopSpacing()) {
                return false;
            } else {
                // Listener equality uses equals, so a new listener instance on each build makes
                // the models unequal unless its class overrides equals.
                return this.getListener() == null ? that.getListener() == null : this.getListener().equals(that.getListener());
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field, with each null-check contributing 0 or 1. Example: base
        // hash h, no callbacks, topSpacing 8 and no listener give 31^6·h + 248, with int overflow
        // wrapping.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + getTopSpacing();
        result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QuickMatchModelView_{" +
                "topSpacing=" + getTopSpacing() +
                ", listener=" + getListener() +
                "}" + super.toString();
    }

    @Override
    public QuickMatchModelView.Holder createNewHolder(ViewParent parent) {
        // Returns an empty Holder; its binding is filled when Epoxy calls bindView.
        return new QuickMatchModelView.Holder();
    }

    @Override
    public int getDefaultLayout() {
        // Layout inflated unless a different one is supplied through layout(int).
        return com.dalvoza.toyotasmartgo.R.layout.list_item_quick_match_card_view;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        handlePostBind((QuickMatchModelView.Holder) object, position);
    }

    public void handlePostBind(final QuickMatchModelView.Holder object, int position) {
        // Throws if the model's state changed while bind was running.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder eph, final Object object, final int position) {
        handlePreBind(eph, (QuickMatchModelView.Holder) object, position);
    }

    public void handlePreBind(final EpoxyViewHolder eph,
            final QuickMatchModelView.Holder object, final int position) {
        // Throws if the model was changed after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public QuickMatchModelView_ hide() {
        super.hide();
        return this;
    }

    @Override
    public QuickMatchModelView_ listener(QuickMatchModelView.Listener listener) {
        // onMutation comes before the setter so that changing a model already added to a built
        // controller is rejected before the field changes.
        onMutation();
        this.setListener(listener);
        return this;
    }

    @Override
    public QuickMatchModelView_ onBind(OnModelBoundListener onModelBoundListener) {
        onMutation();
        return this;
    }

    @Override
    public QuickMatchModelView_ onUnbind(OnModelUnboundListener onModelUnboundListener) {
        onMutation();
        return this;
    }

    @Override
    public QuickMatchModelView_ reset() {
        // Restores the card's own defaults (spacing 0, no listener) before the base reset clears
        // Epoxy's state such as id and layout.
        setTopSpacing(0);
        setListener(null);
        super.reset();
        return this;
    }

    @Override
    public QuickMatchModelView_ topSpacing(int topSpacing) {
        onMutation();
        setTopSpacing(topSpacing);
        return this;
    }
    @Override
    public QuickMatchModelView_ layout(int layoutRes) {
        // The layout, show, hide and span methods only narrow the return type so chaining keeps
        // the concrete model type.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public QuickMatchModelView_ show() {
        super.show();
        return this;
    }

    @Override
    public QuickMatchModelView_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public QuickMatchModelView_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Argument-free getters that share their names with the fluent setters.
     */
    public QuickMatchModelView.Listener listener() {
        return getListener();
    }

    public int topSpacing() {
        return getTopSpacing();
    }

    @Override
    public QuickMatchModelView_ onVisibilityChanged(
            OnModelVisibilityChangedListener onVisibilityChanged) {
        onMutation();
        return this;
    }

    @Override
    public QuickMatchModelView_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener onVisibilityStateChanged) {
        onMutation();
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        // The EpoxyHolder and Object overloads cast to Holder and reach the typed overload, which
        // defers to the base implementation.
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (QuickMatchModelView.Holder) holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, Object holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (QuickMatchModelView.Holder) holder);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, QuickMatchModelView.Holder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        onVisibilityStateChanged(visibilityState, (QuickMatchModelView.Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        onVisibilityStateChanged(visibilityState, (QuickMatchModelView.Holder) holder);
    }

    public void onVisibilityStateChanged(int visibilityState,
            QuickMatchModelView.Holder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void unbind(EpoxyHolder holder) {
        // Same cast-and-delegate pattern as the visibility callbacks; an unexpected holder type
        // throws ClassCastException.
        unbind((QuickMatchModelView.Holder) holder);
    }

    @Override
    public void unbind(Object holder) {
        unbind((QuickMatchModelView.Holder) holder);
    }

    public void unbind(QuickMatchModelView.Holder holder) {
        super.unbind(holder);
    }

    @Override
    public QuickMatchModelView_ id(long id) {
        // Each id overload lets EpoxyModel compute the id and returns this; the CharSequence forms
        // hash their keys into a long id.
        super.id(id);
        return this;
    }

    @Override
    public QuickMatchModelView_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public QuickMatchModelView_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public QuickMatchModelView_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public QuickMatchModelView_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public QuickMatchModelView_ id(@androidx.annotation.Nullable CharSequence key1,
                                              @androidx.annotation.Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }
}
