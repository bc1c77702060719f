/*
 * Wraps a view that has already been inflated. bind finds an AppCompatImageView and a title
 * TextView under the given root and builds the binding with the root cast to ConstraintLayout.
 * Unlike inflate, bind creates and attaches nothing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView imageView;

   @NonNull
   public final TextView titleText;

   public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.titleText = titleText;
   }

   @NonNull
   public static ImageTextBinding bind(@NonNull View rootView) {
      // The image is looked up first; if it is missing, id stays at the image's id and the title
      // is never searched.
      int id = 2131296670;
      AppCompatImageView imageView = (AppCompatImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296670);
      if (imageView != null) {
         id = 2131297384;
         TextView titleText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297384);
         if (titleText != null) {
            // The unchecked cast means a root that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view error.
            return new ImageTextBinding((ConstraintLayout)rootView, imageView, titleText);
         }
      }

      // Reached only when a lookup returned null.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
