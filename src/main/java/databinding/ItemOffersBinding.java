package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class ItemOffersBinding implements ViewBinding {
  public final MaterialCardView root;
  public final ShapeableImageView image;

  public ItemOffersBinding(MaterialCardView root, ShapeableImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
