/*
 * Holds the views of one site row. These are the radio button marking the choice, the name,
 * address and distance texts, and itemLayout, the ConstraintLayout inside the LinearLayout root.
 * The caller looks up each view and passes it to the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * One row of the site sheet: the radio button, name, address and distance (with its icon group).
 */
public final class SiteListItemBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * Setting visibility on this Group sets it on every view it references, so the distance and its
   * icon appear or disappear together.
   */
  public final Group groupLocation;

  public final RadioButton radioButton;

  public final TextView addressText;

  public final TextView distanceText;

  public final TextView nameText;

  public final ConstraintLayout itemLayout;

  public SiteListItemBinding(LinearLayout root, Group groupLocation, RadioButton radioButton,
      TextView addressText, TextView distanceText, TextView nameText, ConstraintLayout itemLayout) {
    this.root = root;
    this.groupLocation = groupLocation;
    this.radioButton = radioButton;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.nameText = nameText;
    this.itemLayout = itemLayout;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
