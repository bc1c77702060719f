package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Image cell of the car info owner section (cell_image_period); CarModelInfoProofAdapter looks up the view.
 */
public final class CellImagePeriodBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ShapeableImageView imageView;

   public CellImagePeriodBinding(ConstraintLayout rootView, ShapeableImageView imageView) {
      this.rootView = rootView;
      this.imageView = imageView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
