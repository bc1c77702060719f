package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * Compare row of the car info page (car_model_info_compare); CarModelInfoCompareAdapter looks up the views.
 */
public final class CarModelInfoCompareBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final MaterialButton button;

   public CarModelInfoCompareBinding(LinearLayout rootView, MaterialButton button) {
      this.rootView = rootView;
      this.button = button;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
