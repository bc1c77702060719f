package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import layoutbinding.LayoutBinding;

/**
 * Binding with no child views; it only wraps the ConstraintLayout root.
 */
public final class ConstraintOnlyBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public ConstraintOnlyBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
