package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class CarTypeBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final EpoxyRecyclerView recyclerView;

  public CarTypeBinding(ConstraintLayout root, EpoxyRecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
