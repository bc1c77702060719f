/*
 * Collects a LinearLayout root, the nested binding of an included tab layout and an inner content
 * LinearLayout; the constructor stores them without checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class NestedPanelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final IncludedTabBinding includedPanel;

  public final LinearLayout contentLayout;

  public NestedPanelBinding(LinearLayout rootView,
      IncludedTabBinding includedPanel, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.includedPanel = includedPanel;
    this.contentLayout = contentLayout;
  }

  /**
   * Gives back the outer LinearLayout, not contentLayout.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
