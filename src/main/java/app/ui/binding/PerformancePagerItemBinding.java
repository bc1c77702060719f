/*
 * Keeps the image, title and subtitle of one performance pager page in final fields set by the
 * constructor; getRoot returns the page's ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Page of the car info performance pager; PerformancePagerAdapter looks up the views.
 */
public final class PerformancePagerItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ShapeableImageView image;
   public final MaterialTextView subtitle;
   public final MaterialTextView title;

   /**
    * The two text views share one type, so subtitle must come before title in the call.
    */
   public PerformancePagerItemBinding(ConstraintLayout rootView, ShapeableImageView image, MaterialTextView subtitle, MaterialTextView title) {
      this.rootView = rootView;
      this.image = image;
      this.subtitle = subtitle;
      this.title = title;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
