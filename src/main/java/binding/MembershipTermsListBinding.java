/*
 * Inflates the membership terms page and binds its app bar and two row TextViews in the private
 * constructor. The constructor uses find, which throws a NullPointerException naming any missing
 * id. The app bar is wrapped as a nested SearchToolbarBinding. getRoot returns the root
 * LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.SearchToolbarBinding;
import com.dalvoza.toyotasmartgo.R;

/** The membership terms page: its app bar and the benefits and privacy rows. */
public final class MembershipTermsListBinding implements ViewBinding {
  public final LinearLayout llRoot;
  public final SearchToolbarBinding toolbar;
  public final TextView itemBenefits;
  public final TextView itemPrivacy;

  /**
   * The root is cast first, then lookups run app bar, benefits, privacy, and the first missing
   * view stops construction.
   */
  private MembershipTermsListBinding(View root) {
    llRoot = (LinearLayout) root;
    toolbar = SearchToolbarBinding.bindAppBar(find(root, R.id.app_bar));
    itemBenefits = find(root, R.id.item_benefits);
    itemPrivacy = find(root, R.id.item_privacy);
  }

  /** The child with this id, or a NullPointerException naming the missing id. */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  public View getRoot() {
    return llRoot;
  }

  /**
   * Inflated without a parent, so the returned root is not attached anywhere. The caller must add
   * getRoot to the screen itself.
   */
  public static MembershipTermsListBinding inflate(LayoutInflater inflater) {
    return new MembershipTermsListBinding(inflater.inflate(R.layout.membership_terms_list, null, false));
  }
}
