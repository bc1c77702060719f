/*
 * Exposes the height, length and width inputs of the car size filter sheet as final fields set
 * once by the constructor; getRoot returns the sheet's ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.CarModelSizeInputView;
import androidx.viewbinding.ViewBinding;

/**
 * Content of the car size filter sheet; CarSizeInputSheetDialogFragment looks up the views.
 */
public final class CarSizeInputSheetBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final CarModelSizeInputView heightInput;
   public final CarModelSizeInputView lengthInput;
   public final CarModelSizeInputView widthInput;

   /**
    * All three inputs share one type and arrive in the order height, length, width, so passing two
    * of them swapped still compiles but binds the wrong input.
    */
   public CarSizeInputSheetBinding(ConstraintLayout rootView, CarModelSizeInputView heightInput, CarModelSizeInputView lengthInput, CarModelSizeInputView widthInput) {
      this.rootView = rootView;
      this.heightInput = heightInput;
      this.lengthInput = lengthInput;
      this.widthInput = widthInput;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
