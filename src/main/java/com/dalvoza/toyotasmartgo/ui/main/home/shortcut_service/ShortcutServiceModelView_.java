/*
 * Epoxy model for a shortcut service row that adds fluent setters, equality and bind-time checks
 * on top of ShortcutServiceModelView. The listener and topSpacing setters call onMutation before
 * writing, so Epoxy can reject changes to a model already added to a controller. equals and
 * hashCode cover topSpacing, listener and the base model state, which Epoxy's diffing uses to
 * decide whether a row must rebind. addTo records the model's state for debug validation.
 * handlePreBind and handlePostBind then check that the state still matches that record.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service;

import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;

public class ShortcutServiceModelView_ extends ShortcutServiceModelView implements GeneratedModel, ShortcutServiceModelViewBuilder {
    private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * The base addTo registers the model first; addWithDebugValidation then stores its current
     * state, giving the pre- and post-bind checks a baseline to compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Two models are equal only when the base fields, topSpacing and listener all match; listeners
     * are compared with equals, and a null listener matches only another null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShortcutServiceModelView_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ShortcutServiceModelView_ shortcutServiceModelView_ = (ShortcutServiceModelView_) obj;
        shortcutServiceModelView_.getClass();
        if (getTopSpacing() != shortcutServiceModelView_.getTopSpacing()) {
            return false;
        }
        if (getListener() == null ? shortcutServiceModelView_.getListener() != null : !getListener().equals(shortcutServiceModelView_.getListener())) {
            return false;
        }
        return true;
    }

    /**
     * Bridges the untyped callback to the typed overload; an object that is not a
     * ShortcutServiceModelView.Holder throws ClassCastException here.
     */
    @Override
    public void handlePostBind(Object obj, int position) {
        handlePostBind((ShortcutServiceModelView.Holder) obj, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int position) {
        handlePreBind(viewHolder, (ShortcutServiceModelView.Holder) obj, position);
    }

    /**
     * Hashes the same fields that equals compares, so equal models share a hash; for example, a
     * super hash of 0, topSpacing 8 and a null listener give (0 + 8) * 31 + 0 = 248.
     */
    @Override
    public int hashCode() {
        return (((super.hashCode() * 28629151) + getTopSpacing()) * 31) + (getListener() != null ? getListener().hashCode() : 0);
    }

    @Override
    public ShortcutServiceModelView_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "ShortcutServiceModelView_{topSpacing=" + getTopSpacing() + ", listener=" + getListener() + "}" + super.toString();
    }

    @Override
    public ShortcutServiceModelView.Holder createNewHolder(ViewParent viewParent) {
        return new ShortcutServiceModelView.Holder();
    }

    /**
     * Fails the bind if the model's state changed while it was being bound, comparing against the
     * state recorded by addTo.
     */
    public void handlePostBind(ShortcutServiceModelView.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before binding, so it catches changes made after the model was added to the controller
     * but before Epoxy bound it.
     */
    public void handlePreBind(EpoxyViewHolder viewHolder, ShortcutServiceModelView.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ShortcutServiceModelView_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ShortcutServiceModelView_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * onMutation runs before setListener, so a change to an already added model is rejected before
     * any field is written.
     */
    @Override
    public ShortcutServiceModelView_ listener(ShortcutServiceModelView.Listener listener) {
        onMutation();
        setListener(listener);
        return this;
    }

    public ShortcutServiceModelView.Listener listener() {
        return getListener();
    }

    @Override
    public ShortcutServiceModelView_ onBind(OnModelBoundListener listener) {
        onMutation();
        return this;
    }

    @Override
    public ShortcutServiceModelView_ onUnbind(OnModelUnboundListener listener) {
        onMutation();
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ShortcutServiceModelView.Holder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void onVisibilityStateChanged(int visibilityState, ShortcutServiceModelView.Holder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Clears this class's fields to their defaults, topSpacing 0 and listener null, then lets the
     * base reset its own state, so a reused model starts empty.
     */
    @Override
    public ShortcutServiceModelView_ reset() {
        setTopSpacing(0);
        setListener(null);
        super.reset();
        return this;
    }

    @Override
    public ShortcutServiceModelView_ show() {
        super.show();
        return this;
    }

    @Override
    public ShortcutServiceModelView_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ShortcutServiceModelView_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * As with listener, onMutation precedes the write, so the spacing of an added model cannot
     * change silently.
     */
    @Override
    public ShortcutServiceModelView_ topSpacing(int topSpacing) {
        onMutation();
        setTopSpacing(topSpacing);
        return this;
    }

    public int topSpacing() {
        return getTopSpacing();
    }

    public void unbind(ShortcutServiceModelView.Holder holder) {
        super.unbind(holder);
    }

    @Override
    public ShortcutServiceModelView_ onVisibilityChanged(OnModelVisibilityChangedListener listener) {
        onMutation();
        return this;
    }

    @Override
    public ShortcutServiceModelView_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ShortcutServiceModelView_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener) {
        onMutation();
        return this;
    }

    @Override
    public ShortcutServiceModelView_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ShortcutServiceModelView_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ShortcutServiceModelView_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ShortcutServiceModelView_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Layout used when no override has been set through layout(int).
     */
    @Override
    public int getDefaultLayout() {
        return 2131493076;
    }
}
