/*
 * Keeps the image, name, description and divider of one contact row in final fields, set once by
 * the constructor and read by the list adapter when it fills a row; getRoot returns the
 * ConstraintLayout row.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Row of the car info contact list; ContactListAdapter looks up the views.
 */
public final class ContactItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ShapeableImageView imageView;
   public final MaterialTextView descriptionText;
   public final MaterialTextView nameText;
   public final View divider;

   /**
    * Arguments are stored as passed, without checks; the two text views share one type, so their
    * order decides which view becomes the name.
    */
   public ContactItemBinding(ConstraintLayout rootView, ShapeableImageView imageView, MaterialTextView descriptionText, MaterialTextView nameText, View divider) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.descriptionText = descriptionText;
      this.nameText = nameText;
      this.divider = divider;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
