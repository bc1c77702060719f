/*
 * Wraps an outer LinearLayout and an inner LinearLayout as given; getRoot returns the outer one,
 * never innerLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DualPanelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout innerLayout;

  public DualPanelBinding(LinearLayout rootView, LinearLayout innerLayout) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
