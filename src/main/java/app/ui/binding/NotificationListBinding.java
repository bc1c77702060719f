/*
 * Groups the notification list, its empty-state layout, an inner layout and the toolbar's own
 * binding under one object whose root is the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The notification centre's views, which NotificationListActivity looks up and hands to this constructor. */
public final class NotificationListBinding implements ViewBinding {
  public final ConstraintLayout root;
  /**
   * A nested binding, so the toolbar's views are reached through it rather than as fields of this
   * class.
   */
  public final ToolbarLayoutBinding toolbarLayout;
  /**
   * Inner layout, separate from root, which is the view getRoot returns.
   */
  public final ConstraintLayout clRoot;
  public final RecyclerView recyclerView;
  public final LinearLayout viewEmpty;

  public NotificationListBinding(ConstraintLayout root, ToolbarLayoutBinding toolbarLayout, ConstraintLayout clRoot,
      RecyclerView recyclerView, LinearLayout viewEmpty) {
    this.root = root;
    this.toolbarLayout = toolbarLayout;
    this.clRoot = clRoot;
    this.recyclerView = recyclerView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
