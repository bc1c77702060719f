/*
 * Holds a LinearLayout root, the nested binding of an included search toolbar and a LinearLayout
 * panel, all passed straight into the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ContentPanelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SearchToolbarBinding includedContent;

  public final LinearLayout panelLayout;

  public ContentPanelBinding(LinearLayout rootView,
      SearchToolbarBinding includedContent, LinearLayout panelLayout) {
    this.rootView = rootView;
    this.includedContent = includedContent;
    this.panelLayout = panelLayout;
  }

  /**
   * Returns the outer LinearLayout, not panelLayout.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
