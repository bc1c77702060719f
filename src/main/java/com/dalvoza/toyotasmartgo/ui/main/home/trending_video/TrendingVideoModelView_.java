/*
 * Epoxy model for the trending-video row, adding chainable topSpacing and videoAdapter setters on
 * top of TrendingVideoModelView. The setters call onMutation before writing, and equals and
 * hashCode both cover the two values so that Epoxy sees changes to them. The pre-bind and
 * post-bind hooks check that the model was not altered after being added or during binding. reset
 * restores both values before clearing the base state.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.trending_video;

import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class TrendingVideoModelView_ extends TrendingVideoModelView
		implements
		GeneratedModel<TrendingVideoModelView.Holder>,
		TrendingVideoModelViewBuilder {
	private OnModelBoundListener onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener onModelVisibilityChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_epoxyGeneratedModel;

	@Override
	public void addTo(EpoxyController modelCollector) {
		super.addTo(modelCollector);
		addWithDebugValidation(modelCollector);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof TrendingVideoModelView_)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		TrendingVideoModelView_ that = (TrendingVideoModelView_) o;
		if (getTopSpacing() != that.getTopSpacing()) {
			return false;
		}
		if (videoAdapter != null ? !videoAdapter.equals(that.videoAdapter) : that.videoAdapter != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// 28629151 is 31 to the fifth power
		int result = super.hashCode() * 28629151;
		// For example, a base hash of 1, topSpacing 8 and a null adapter give 28629151, then 31 *
		// (28629151 + 8) = 887503929, plus 0 for the adapter. Larger inputs wrap on int overflow.
		result = 31 * (result + getTopSpacing());
		result = result + (videoAdapter != null ? videoAdapter.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "TrendingVideoModelView_{" +
				"topSpacing=" + getTopSpacing() +
				", videoAdapter=" + videoAdapter +
				"}" + super.toString();
	}

	@Override
	public Holder createNewHolder(ViewParent parent) {
		return new Holder();
	}

	@Override
	public int getDefaultLayout() {
		// Layout resource Epoxy uses when layout() has not set another one.
		return 2131493077;
	}

	/**
	 * These two checks bracket binding. The pre-bind check catches changes made between adding and
	 * binding, and the post-bind check catches changes made by the bind itself. Both compare
	 * against the state Epoxy recorded when the model was added.
	 */
	@Override
	public void handlePostBind(final Holder object, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder epoxyModelHolder, final Holder object, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public TrendingVideoModelView_ hide() {
		super.hide();
		return this;
	}

	@Override
	public TrendingVideoModelView_ onBind(
			OnModelBoundListener onModelBoundListener) {
		onMutation();
		return this;
	}

	@Override
	public TrendingVideoModelView_ onUnbind(OnModelUnboundListener onModelUnboundListener) {
		onMutation();
		return this;
	}

	@Override
	public TrendingVideoModelView_ onVisibilityChanged(
			OnModelVisibilityChangedListener onModelVisibilityChangedListener) {
		onMutation();
		return this;
	}

	@Override
	public TrendingVideoModelView_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener) {
		onMutation();
		return this;
	}

	@Override
	public TrendingVideoModelView_ reset() {
		// Clears topSpacing to 0 and drops the adapter reference before the base reset, so a
		// reused model keeps neither value.
		setTopSpacing(0);
		videoAdapter = null;
		super.reset();
		return this;
	}

	public TrendingVideoModelView_ topSpacing(int topSpacing) {
		// onMutation runs before the value is stored, so Epoxy can reject a change to an
		// already-added model before the change takes effect.
		onMutation();
		setTopSpacing(topSpacing);
		return this;
	}

	/**
	 * The no-argument forms share the setter names and only read the current values, without
	 * calling onMutation.
	 */
	public int topSpacing() {
		return getTopSpacing();
	}

	public TrendingVideoModelView_ videoAdapter(TrendingVideoPagerAdapter videoAdapter) {
		onMutation();
		this.videoAdapter = videoAdapter;
		return this;
	}

	public TrendingVideoPagerAdapter videoAdapter() {
		return videoAdapter;
	}

	/**
	 * This override, like those for show, hide, spanSizeOverride and id, only calls the base
	 * version and returns this typed as TrendingVideoModelView_. Chained calls therefore keep
	 * access to topSpacing and videoAdapter.
	 */
	@Override
	public TrendingVideoModelView_ layout(int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
									int visibleHeight, int visibleWidth, Holder object) {
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, Holder object) {
		super.onVisibilityStateChanged( visibilityState, object);
	}

	@Override
	public TrendingVideoModelView_ show() {
		super.show();
		return this;
	}

	@Override
	public TrendingVideoModelView_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public TrendingVideoModelView_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	public void unbind(Holder object) {
		super.unbind(object);
	}

	@Override
	public TrendingVideoModelView_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public TrendingVideoModelView_ id(@Nullable Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public TrendingVideoModelView_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public TrendingVideoModelView_ id(@Nullable CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public TrendingVideoModelView_ id(@Nullable CharSequence key1,
									  @Nullable CharSequence... key2) {
		super.id(key1, key2);
		return this;
	}

	@Override
	public TrendingVideoModelView_ id(@Nullable CharSequence key, long id) {
		super.id(key, id);
		return this;
	}
}
