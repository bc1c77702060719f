package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import layoutbinding.LayoutBinding;

/**
 * Binding for a ConstraintLayout root with an image and a ViewPager2; the constructor stores all
 * three as given.
 */
public final class ImagePagerBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView imageView;

  public final ViewPager2 pager;

  public ImagePagerBinding(ConstraintLayout rootView,
      ShapeableImageView imageView, ViewPager2 pager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pager = pager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
