/*
 * Pairs an app bar with the toolbar inside it, built either directly through the public
 * constructor or by bind, which finds the toolbar under a given root.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvoza.toyotasmartgo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * An included app bar holding the screen's toolbar: `include_toolbar` names it toolbar, the screens' own app
 * bars tb_default.
 */
public final class IncludeToolbarBinding implements ViewBinding {
  public final AppBarLayout rootView;
  public final MaterialToolbar tbDefault;

  public IncludeToolbarBinding(AppBarLayout rootView, MaterialToolbar tbDefault) {
    this.rootView = rootView;
    this.tbDefault = tbDefault;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static IncludeToolbarBinding bind(View rootView) {
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.tb_default);
    // Falls back to the toolbar id only when tb_default is not found, so a layout holding both
    // yields the tb_default view. When neither exists, the message names R.id.toolbar.
    if (toolbar == null) toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.toolbar));
    }
    return new IncludeToolbarBinding((AppBarLayout) rootView, toolbar);
  }
}
