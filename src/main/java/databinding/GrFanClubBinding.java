package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class GrFanClubBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ShapeableImageView image;

  public GrFanClubBinding(ConstraintLayout root, ShapeableImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
