package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class ListItemQuickMatchCardViewBinding implements ViewBinding {
  public final LinearLayout root;
  public final ConstraintLayout matchCarLayout;
  public final ConstraintLayout onlineOrderLayout;

  public ListItemQuickMatchCardViewBinding(LinearLayout root, ConstraintLayout matchCarLayout, ConstraintLayout onlineOrderLayout) {
    this.root = root;
    this.matchCarLayout = matchCarLayout;
    this.onlineOrderLayout = onlineOrderLayout;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
