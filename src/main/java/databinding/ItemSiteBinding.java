/*
 * Holds one card's views under a MaterialCardView root: a thumbnail image and text views for
 * service time, phone, address and name.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A card of the site map's pager: thumbnail, service time, phone, address and name.
 */
public final class ItemSiteBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final ShapeableImageView thumbnail;

  public final TextView serviceTime;

  public final TextView phone;

  public final TextView address;

  public final TextView fullName;

  /**
   * Stores the caller's views as given; nothing here inflates or looks them up, and getRoot
   * returns the card as a plain View.
   */
  public ItemSiteBinding(MaterialCardView rootView, ShapeableImageView thumbnail, TextView serviceTime, TextView phone, TextView address, TextView fullName) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.serviceTime = serviceTime;
    this.phone = phone;
    this.address = address;
    this.fullName = fullName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
