/*
 * Binds one review card: inflate creates the card's layout, attaches it to parent only when asked,
 * and passes the root to bind. bind finds the image, title, tag icon and tag text and fails on the
 * first that is absent. The constructor only stores its arguments, and getRoot returns the root
 * ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Card of one review (video or article) on the car info page.
 */
public final class EvaluateCommentBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ShapeableImageView image;
   public final MaterialTextView title;
   public final ImageView tagIcon;
   public final MaterialTextView tagText;

   public EvaluateCommentBinding(ConstraintLayout rootView, ShapeableImageView image, MaterialTextView title, ImageView tagIcon, MaterialTextView tagText) {
      this.rootView = rootView;
      this.image = image;
      this.title = title;
      this.tagIcon = tagIcon;
      this.tagText = tagText;
   }

   public static EvaluateCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent is passed with attachToRoot false so it can supply layout parameters while the
      // explicit addView below controls attachment; when attachToParent is true, parent must not
      // be null.
      View root = inflater.inflate(com.dalvoza.toyotasmartgo.R.layout.evaluate_comment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // Attaching happens before bind runs, so a card that fails a lookup is already in parent
      // when the exception is thrown.
      return bind(root);
   }

   /**
    * bind also works alone on a root inflated elsewhere; it checks image, title, tag icon and tag
    * text in that order, names the first absent one in the message and runs no later lookup.
    */
   public static EvaluateCommentBinding bind(View root) {
      ShapeableImageView image = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.image);
      if (image == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.image)));
      }
      MaterialTextView title = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.title);
      if (title == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.title)));
      }
      ImageView tagIcon = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.tag_icon);
      if (tagIcon == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.tag_icon)));
      }
      MaterialTextView tagText = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.tag_text);
      if (tagText == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.tag_text)));
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new EvaluateCommentBinding((ConstraintLayout) root, image, title, tagIcon, tagText);
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
