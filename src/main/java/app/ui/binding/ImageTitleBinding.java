/*
 * Inflates a layout holding a ShapeableImageView and a MaterialTextView under a constraint-layout
 * root and can attach that root to a parent. Unlike the other factories, this inflate looks up
 * views through named R constants rather than raw numbers. getRoot returns the constraint layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.R;

public final class ImageTitleBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ShapeableImageView imageView;

   @NonNull
   public final MaterialTextView titleText;

   public ImageTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView imageView, @NonNull MaterialTextView titleText) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.titleText = titleText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflation always runs with attachment off; attaching is done separately below, so the
      // parent still supplies layout parameters either way.
      View root = inflater.inflate(R.layout.image_title, parent, false);
      // With attachToParent true, parent must be non-null because addView is called on it. The
      // root is added before the children are looked up, so if a lookup then throws, the root has
      // already joined the parent.
      if (attachToParent) {
         parent.addView(root);
      }
      // id tracks the lookup in progress so the error names the first missing view.
      int id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(root, R.id.imageView);
      if (imageView != null) {
         id = R.id.title_text;
         MaterialTextView titleText = ViewBindings.findChildViewById(root, R.id.title_text);
         if (titleText != null) {
            return new ImageTitleBinding((ConstraintLayout)root, imageView, titleText);
         }
      }

      // Reached only when one of the two lookups returned null.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
