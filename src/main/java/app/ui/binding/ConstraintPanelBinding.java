/*
 * Groups a ConstraintLayout root, the nested binding of an included search toolbar and an inner
 * ConstraintLayout for content; it only stores what the constructor receives.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a View; reach the toolbar's own views through it.
   */
  public final SearchToolbarBinding includedToolbar;

  public final ConstraintLayout contentLayout;

  public ConstraintPanelBinding(ConstraintLayout rootView,
      SearchToolbarBinding includedToolbar,
      ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
