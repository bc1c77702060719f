/*
 * Holds a constraint-layout root and a ShapeableImageView inside it. There is no factory, so
 * callers pass both views, and getRoot returns the constraint layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapeImageBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ShapeableImageView imageView;

   public ShapeImageBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView imageView) {
      this.rootView = rootView;
      this.imageView = imageView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
