/*
 * Holds a list screen's search app bar binding, content layout, RecyclerView and an empty-state
 * layout under one ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.SearchToolbarBinding;

/** The payment history list's views, which OrderHistoryListActivity looks up and hands to this constructor. */
public final class OrderHistoryListBinding implements ViewBinding {
  public final ConstraintLayout root;
  /**
   * appBar is the nested toolbar's binding, not a view.
   */
  public final SearchToolbarBinding appBar;
  public final ConstraintLayout clRoot;
  public final RecyclerView recyclerView;
  /**
   * This class only stores viewEmpty and recyclerView; which of them is shown is left to the
   * caller.
   */
  public final LinearLayout viewEmpty;

  public OrderHistoryListBinding(ConstraintLayout root, SearchToolbarBinding appBar, ConstraintLayout clRoot,
      RecyclerView recyclerView, LinearLayout viewEmpty) {
    this.root = root;
    this.appBar = appBar;
    this.clRoot = clRoot;
    this.recyclerView = recyclerView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
