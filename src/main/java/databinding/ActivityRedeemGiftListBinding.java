/*
 * Binds the redeemed-gift list layout through inflate, which inflates it, optionally attaches it,
 * then checks the three required children before the private constructor stores them. Any absent
 * child aborts with a NullPointerException naming its id, and getRoot returns the root cast to
 * ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.SearchToolbarBinding;
import com.dalvoza.toyotasmartgo.R;

/** The redeemed-gift list: app bar, list and empty view. */
public final class ActivityRedeemGiftListBinding implements ViewBinding {
  public final ConstraintLayout clRoot;
  public final SearchToolbarBinding includeToolbar;
  public final RecyclerView recyclerView;
  public final LinearLayout viewEmpty;

  private ActivityRedeemGiftListBinding(ConstraintLayout clRoot, SearchToolbarBinding includeToolbar,
      RecyclerView recyclerView, LinearLayout viewEmpty) {
    this.clRoot = clRoot;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  public View getRoot() {
    return clRoot;
  }

  public static ActivityRedeemGiftListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent can still supply layout parameters, while the explicit
    // addView below does the attaching; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_redeem_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the id being checked, so when a lookup fails the message below names that
    // view; for example, an absent recycler view leaves id at R.id.recycler_view.
    int id = R.id.app_bar;
    View appBar = ViewBindings.findChildViewById(root, id);
    if (appBar != null) {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView != null) {
        id = R.id.view_empty;
        LinearLayout viewEmpty = ViewBindings.findChildViewById(root, id);
        if (viewEmpty != null) {
          return new ActivityRedeemGiftListBinding((ConstraintLayout) root, SearchToolbarBinding.bindAppBar(appBar), recyclerView, viewEmpty);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
