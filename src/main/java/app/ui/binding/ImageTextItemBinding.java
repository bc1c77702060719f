/*
 * Inflates an item layout with an ImageView icon and a MaterialTextView under a ConstraintLayout,
 * optionally attaches it to parent, and returns both children once each is found by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.R;

public final class ImageTextItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconView;

  public final MaterialTextView textView;

  public ImageTextItemBinding(ConstraintLayout rootView, ImageView iconView,
      MaterialTextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so layout params come from parent without adding the view; the
    // explicit addView below does the attaching when asked.
    View rootView = inflater.inflate(R.layout.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Lookups stop at the first null and id then holds that view's id, so the message names
    // iconView when the icon is missing even if the text is missing too.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      return new ImageTextItemBinding((ConstraintLayout) rootView, iconView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
