package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * Charge section of the car info page (car_model_info_charge); CarModelInfoChargeAdapter looks up the views.
 */
public final class CarModelInfoChargeBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final MaterialButton button;

   public CarModelInfoChargeBinding(LinearLayout rootView, MaterialButton button) {
      this.rootView = rootView;
      this.button = button;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
