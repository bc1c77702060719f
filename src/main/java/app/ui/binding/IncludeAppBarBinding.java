package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvoza.toyotasmartgo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The included app bar: an AppBarLayout holding the toolbar, beside a back button, in a
 * ConstraintLayout root.
 */
public final class IncludeAppBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ImageView backButton;

  public final MaterialToolbar toolbar;

  /** The same toolbar, under the name the screens read. */
  @NonNull
  public final MaterialToolbar tbDefault;

  /** The pre-order flow's skip action at the bar's end (hidden unless a step can be skipped). */
  public final TextView tvSkip;

  /** The form that binds the bar by hand (the GR web view): the skip action is looked up in the bar. */
  public IncludeAppBarBinding(ConstraintLayout rootView, AppBarLayout appBarLayout,
      ImageView backButton, MaterialToolbar toolbar) {
    this(rootView, appBarLayout, backButton, toolbar, rootView.findViewById(R.id.tv_skip));
  }

  public IncludeAppBarBinding(ConstraintLayout rootView, AppBarLayout appBarLayout,
      ImageView backButton, MaterialToolbar toolbar, TextView tvSkip) {
    this.rootView = rootView;
    this.tvSkip = tvSkip;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.tbDefault = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static IncludeAppBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.close_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }
      return new IncludeAppBarBinding((ConstraintLayout) rootView, appBarLayout, backButton, toolbar, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
