/*
 * Keeps a comparison row's views in final fields set once by the constructor, paired by car index
 * 1 and 2, and gives the ConstraintLayout row as the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * One row of the car comparison: a title, each car's value with its check icon and detail button.
 */
public final class CarCompareSpecCellBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnDetail1;

  public final MaterialButton btnDetail2;

  public final ImageView car1Check;

  public final ImageView car2Check;

  public final TextView tvCar1;

  public final TextView tvCar2;

  public final TextView title;

  /**
   * Arguments come in pairs by kind, car 1 before car 2, with the title last; because each pair
   * shares a type, a swap between the two cars compiles silently.
   */
  public CarCompareSpecCellBinding(ConstraintLayout rootView, MaterialButton btnDetail1,
      MaterialButton btnDetail2, ImageView car1Check, ImageView car2Check, TextView tvCar1,
      TextView tvCar2, TextView title) {
    this.rootView = rootView;
    this.btnDetail1 = btnDetail1;
    this.btnDetail2 = btnDetail2;
    this.car1Check = car1Check;
    this.car2Check = car2Check;
    this.tvCar1 = tvCar1;
    this.tvCar2 = tvCar2;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
