/*
 * Carries the views of one favourite-car list row as public final fields under a ConstraintLayout
 * root: a car image, a delete icon, and name, colour, engine and price texts.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * One favourite car of the list (item_car_model_favorite); CarModelFavoriteListAdapter looks the
 * views up.
 */
public final class ItemCarModelFavoriteBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView ivCar;
  public final ImageView ivDelete;
  public final MaterialTextView tvColor;
  public final MaterialTextView tvEngine;
  public final MaterialTextView tvName;
  public final MaterialTextView tvPrice;

  /**
   * Takes views already found by the caller and keeps them without checking; getRoot hands back
   * the same rootView given here.
   */
  public ItemCarModelFavoriteBinding(ConstraintLayout rootView, ImageView ivCar, ImageView ivDelete,
      MaterialTextView tvColor, MaterialTextView tvEngine, MaterialTextView tvName,
      MaterialTextView tvPrice) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.ivDelete = ivDelete;
    this.tvColor = tvColor;
    this.tvEngine = tvEngine;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
