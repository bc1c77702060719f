/*
 * Inflates a salesperson layout and collects its photo, name and title views into a binding whose
 * root is a LinearLayout. The public constructor also accepts views found elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.R;

/**
 * A salesperson of the site info page: photo, name and title.
 */
public final class SalespersonItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView photoView;

  public final TextView nameView;

  public final TextView titleView;

  public SalespersonItemBinding(LinearLayout rootView, ImageView photoView, TextView nameView, TextView titleView) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.nameView = nameView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SalespersonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_salesperson_item, parent, false);
    // With attachToParent true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the last id tried, and each success moves it to the next, so a failed lookup
    // leaves id naming that view. Example: if the photo is found but the name is missing, id is
    // R.id.nameView at the throw, and titleView is never searched.
    int id = R.id.photoView;
    ImageView photoView = ViewBindings.findChildViewById(root, id);
    if (photoView != null) {
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(root, id);
      if (nameView != null) {
        id = R.id.titleView;
        TextView titleView = ViewBindings.findChildViewById(root, id);
        if (titleView != null) {
          return new SalespersonItemBinding((LinearLayout) root, photoView, nameView, titleView);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
