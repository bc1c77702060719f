/*
 * Keeps a constraint-layout root and the MaterialTextView given to the constructor as title.
 * getRoot returns the root, and there is no factory that finds the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TextCardBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final MaterialTextView titleText;

   /**
    * The title is the fourth argument, after root and detail; both text arguments share a type, so
    * passing them in the wrong order still compiles.
    */
   public TextCardBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView root, @NonNull MaterialTextView detail, @NonNull MaterialTextView title, @NonNull View priceView) {
      this.rootView = rootView;
      this.titleText = title;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
