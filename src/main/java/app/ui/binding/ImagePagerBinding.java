/*
 * Inflates a layout that pairs a ShapeableImageView with a ViewPager2 under a ConstraintLayout
 * root, optionally adds it to parent, then confirms both children exist before returning the typed
 * binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.R;

public final class ImagePagerBinding implements ViewBinding {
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

  public static ImagePagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and then attached by hand only when attachToParent is true, so
    // parent can supply layout params either way.
    View rootView = inflater.inflate(R.layout.image_pager, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // The image is checked before the pager; if both are missing the message names imageView,
    // since id is left at the first failed lookup.
    missingId: {
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ImagePagerBinding((ConstraintLayout) rootView, imageView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
