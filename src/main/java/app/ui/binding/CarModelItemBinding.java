/*
 * Keeps the image, badge, type, name and price views of one car model grid row in final fields, so
 * the adapter can reach them directly when it fills a row; getRoot returns the ConstraintLayout
 * row.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Row of the car model grid (car_model_item); CarModelListAdapter looks up the views.
 */
public final class CarModelItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ImageView image;
   public final ImageView activeBadge;
   public final MaterialTextView carType;
   public final MaterialTextView name;
   public final MaterialTextView tvPrice;

   /**
    * Stores each argument as given, without lookup or null checks, so a missing view only shows up
    * when a caller uses its field.
    */
   public CarModelItemBinding(ConstraintLayout rootView, ImageView image, ImageView activeBadge, MaterialTextView carType, MaterialTextView name, MaterialTextView tvPrice) {
      this.rootView = rootView;
      this.image = image;
      this.activeBadge = activeBadge;
      this.carType = carType;
      this.name = name;
      this.tvPrice = tvPrice;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
