/*
 * Keeps a ConstraintLayout root and one ShapeableImageView child as public final fields, set once
 * in the constructor and never reassigned afterwards.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView imageView;

  public ConstraintImageBinding(ConstraintLayout rootView,
      ShapeableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  /**
   * Hands back the ConstraintLayout root for ViewBinding.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
