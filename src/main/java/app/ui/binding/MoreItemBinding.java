/*
 * Keeps the icon, title and divider of one "more" row in final fields set by the constructor, with
 * the ConstraintLayout row as the root.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Row of the car info "more" list; MoreListAdapter looks up the views.
 */
public final class MoreItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ImageView icon;
   public final MaterialTextView titleText;
   public final View divider;

   /**
    * Views are stored as given, with no lookup or null check of their own.
    */
   public MoreItemBinding(ConstraintLayout rootView, ImageView icon, MaterialTextView titleText, View divider) {
      this.rootView = rootView;
      this.icon = icon;
      this.titleText = titleText;
      this.divider = divider;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
