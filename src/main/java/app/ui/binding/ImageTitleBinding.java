package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.ViewBinding;

/**
 * ConstraintLayout root holding a ShapeableImageView and a MaterialTextView. Here titleText is a
 * MaterialTextView, and getRoot returns the layout.
 */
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
}
