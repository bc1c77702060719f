package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One filter chip of the car model screen: icon and label in a ConstraintLayout whose background
 * shows the filtered state.
 */
public final class FilterItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView label;

  public final ConstraintLayout container;

  public FilterItemBinding(ConstraintLayout rootView, ImageView icon, TextView label,
      ConstraintLayout container) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.container = container;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
