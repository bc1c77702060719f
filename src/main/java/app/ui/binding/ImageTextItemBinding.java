package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import layoutbinding.LayoutBinding;

/**
 * Binding for a ConstraintLayout root with a plain ImageView and a MaterialTextView; the
 * constructor stores them without lookup or checks.
 */
public final class ImageTextItemBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconView;

  public final MaterialTextView textView;

  public ImageTextItemBinding(ConstraintLayout rootView, ImageView iconView,
      MaterialTextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
