/*
 * Keeps one image page's root, image and two texts as final fields, and returns the
 * ConstraintLayout root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One page of the comparison's image dialog: the image with its title and text.
 */
public final class CarCompareImageItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView image;
  public final TextView content;
  public final TextView title;

  /**
   * content is the third argument and title the fourth; both are TextViews, so reversing them
   * still compiles.
   */
  public CarCompareImageItemBinding(ConstraintLayout rootView, ImageView image, TextView content, TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.content = content;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
