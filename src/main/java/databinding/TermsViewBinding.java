package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.SearchToolbarBinding;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class TermsViewBinding implements ViewBinding {
  public final LinearLayout root;
  public final SearchToolbarBinding appBar;
  public final LinearLayout llRoot;

  public TermsViewBinding(LinearLayout root,
      SearchToolbarBinding appBar,
      LinearLayout llRoot) {
    this.root = root;
    this.appBar = appBar;
    this.llRoot = llRoot;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
