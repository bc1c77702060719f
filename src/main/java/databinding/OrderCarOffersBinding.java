/*
 * Groups the offers list screen's views under a LinearLayout root, all handed in by the caller: a
 * search toolbar, two filter items, an inner LinearLayout and the RecyclerView.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.SearchToolbarBinding;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.FilterItemView;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class OrderCarOffersBinding implements ViewBinding {
  public final LinearLayout root;
  /**
   * Holds the nested toolbar's own binding rather than a view, so its views are reached through
   * searchToolbar.
   */
  public final SearchToolbarBinding searchToolbar;
  public final FilterItemView eventFilter;
  public final FilterItemView carModelFilter;
  public final LinearLayout llRoot;
  public final RecyclerView recyclerView;

  public OrderCarOffersBinding(LinearLayout root,
      SearchToolbarBinding searchToolbar,
      FilterItemView eventFilter,
      FilterItemView carModelFilter,
      LinearLayout llRoot,
      RecyclerView recyclerView) {
    this.root = root;
    this.searchToolbar = searchToolbar;
    this.eventFilter = eventFilter;
    this.carModelFilter = carModelFilter;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
