package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import layoutbinding.LayoutBinding;

/**
 * Binding for a LinearLayout root and one nested LinearLayout; getRoot returns the outer one.
 */
public final class DualPanelBinding implements LayoutBinding {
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
