package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class ItemImageBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ShapeableImageView imageView;

  public ItemImageBinding(ConstraintLayout root, ShapeableImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
