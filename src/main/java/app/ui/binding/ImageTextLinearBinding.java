/*
 * Binds an already-inflated LinearLayout that contains a ShapeableImageView and a TextView,
 * checking both by id; it never inflates, so the caller supplies the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalvoza.toyotasmartgo.R;

import androidx.viewbinding.ViewBinding;

public final class ImageTextLinearBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ShapeableImageView imageView;

  public final TextView textView;

  public ImageTextLinearBinding(LinearLayout rootView,
      ShapeableImageView imageView, TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's LinearLayout top element: the children are searched beneath it,
   * and the final cast rejects any other root type.
   */
  public static ImageTextLinearBinding bind(View rootView) {
    int id;
    // Left with the id of the first required child view that is missing.
    missingId: {
      id = R.id.imageView;
      ShapeableImageView imageView =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ImageTextLinearBinding((LinearLayout) rootView, imageView, textView);
    }
    // Reached only after a break; if the image is missing, the message ends in id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
