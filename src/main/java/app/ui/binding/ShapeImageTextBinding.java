/*
 * Binds a ConstraintLayout root with a ShapeableImageView and a MaterialTextView; all three are
 * final and set once by the constructor, which accepts whatever it is given, null included.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ShapeImageTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView imageView;

  public final MaterialTextView textView;

  public ShapeImageTextBinding(ConstraintLayout rootView,
      ShapeableImageView imageView, MaterialTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * ViewBinding root accessor for the ConstraintLayout.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
