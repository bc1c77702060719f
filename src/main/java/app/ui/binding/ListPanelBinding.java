package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import layoutbinding.LayoutBinding;

public final class ListPanelBinding implements LayoutBinding {
  public final LinearLayout rootView;

  /**
   * Holds a nested SearchToolbarBinding rather than a view, plus the RecyclerView; both are fixed
   * at construction.
   */
  public final SearchToolbarBinding includedHeader;

  public final RecyclerView recyclerView;

  public ListPanelBinding(LinearLayout rootView,
      SearchToolbarBinding includedHeader, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
