/*
 * Lists the chained setters for configuring the GR fan-club image row model, which
 * GRFanClubModelView_ implements. Each setter returns the builder so the calls can be chained.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.gr_fc;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface GRFanClubModelViewBuilder {
  /**
   * The id overloads give the model its Epoxy id from numbers, strings or both. Rows with equal
   * ids are matched as the same item when the list is diffed.
   */
  GRFanClubModelViewBuilder id(long id);

  GRFanClubModelViewBuilder id(long id, long idSeq);

  GRFanClubModelViewBuilder id(@Nullable CharSequence key);

  GRFanClubModelViewBuilder id(@Nullable CharSequence key, long idSeq);

  GRFanClubModelViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  GRFanClubModelViewBuilder id(@Nullable Number... ids);

  GRFanClubModelViewBuilder layout(int layoutRes);

  GRFanClubModelViewBuilder onBind(OnModelBoundListener<GRFanClubModelView_, GRFanClubModelView.Holder> listener);

  GRFanClubModelViewBuilder onUnbind(OnModelUnboundListener<GRFanClubModelView_, GRFanClubModelView.Holder> listener);

  GRFanClubModelViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GRFanClubModelView_, GRFanClubModelView.Holder> listener);

  GRFanClubModelViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GRFanClubModelView_, GRFanClubModelView.Holder> listener);

  /**
   * Sets the object told when the image is tapped. Passing null leaves taps unhandled.
   */
  GRFanClubModelViewBuilder listener(GRFanClubModelView.Listener listener);

  /**
   * Sets the top margin for the row's root, applied in bind.
   */
  GRFanClubModelViewBuilder topSpacing(int topSpacing);

  GRFanClubModelViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
