/*
 * Inflates an item layout with an icon and three text views under a ConstraintLayout, finds each
 * child by id, and returns them bundled once all four exist; the first absent one is reported in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.R;

import androidx.viewbinding.ViewBinding;

public final class FourTextItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView detailView;

  public FourTextItemBinding(ConstraintLayout rootView, ImageView iconView,
      TextView titleView, TextView subtitleView, TextView detailView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FourTextItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // parent only informs layout params here; this method never adds the view to it, so the caller
    // must do that.
    View rootView = inflater.inflate(2131492975, parent, false);
    int id;
    // Left with the id of the first required child view that is missing.
    missingId: {
      // Order matters for the error: if both titleView and detailView were absent, id would stop
      // at titleView and the message would name only that one.
      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.detailView;
      TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      return new FourTextItemBinding((ConstraintLayout) rootView, iconView, titleView,
          subtitleView, detailView);
    }
    // getResourceName turns the numeric id back into its package:id/entry form for the message, so
    // the name ends in id/iconView when the icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
