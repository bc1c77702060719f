/*
 * Holds an outer LinearLayout, an inner LinearLayout and a label TextView exactly as handed to the
 * constructor; no lookups or null checks happen here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout innerLayout;

  public final TextView labelView;

  public LinearTextBinding(LinearLayout rootView, LinearLayout innerLayout,
      TextView labelView) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.labelView = labelView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
