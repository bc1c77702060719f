package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import layoutbinding.LayoutBinding;

public final class ContainerPanelBinding implements LayoutBinding {
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view; it and contentLayout are both fixed at construction.
   */
  public final IncludeAppBarBinding includedPanel;

  public final LinearLayout contentLayout;

  public ContainerPanelBinding(LinearLayout rootView,
      IncludeAppBarBinding includedPanel, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.includedPanel = includedPanel;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
