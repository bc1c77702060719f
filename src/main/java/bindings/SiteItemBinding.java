/*
 * Holds the views of one site-list row so an adapter can reach them without id lookups. The
 * constructor only stores the six views it is given, and getRoot hands back the ConstraintLayout
 * that is attached to the list.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A row of the site list: cover, name, address and the distance row.
 */
public final class SiteItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView ivImage;

  public final TextView tvDistance;

  public final TextView tvAddress;

  public final TextView tvName;

  public final LinearLayout viewDistance;

  public SiteItemBinding(ConstraintLayout rootView, ShapeableImageView ivImage, TextView tvDistance, TextView tvAddress, TextView tvName, LinearLayout viewDistance) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDistance = tvDistance;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.viewDistance = viewDistance;
  }

  @Override
  public View getRoot() {
    // Returns the same layout passed to the constructor; no view is created or looked up here.
    return rootView;
  }
}
