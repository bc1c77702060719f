/*
 * Exposes the views of one model plan card, all stored once by the constructor: the spec button,
 * the regular price, the special price block with its texts, the selection radio button and the
 * model name. getRoot returns the card's LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * One model plan card of the order flow: spec button, regular and special price, selection and name.
 */
public final class ModelPlanItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton btnModelSpec;
  /**
   * Container of the special price texts, so a caller can show or hide that whole block at once.
   */
  public final LinearLayout llSpecialPrice;
  /**
   * The card's RadioButton, held under the name progress.
   */
  public final RadioButton progress;
  public final MaterialTextView tvPrice;
  public final MaterialTextView tvAmount2;
  public final MaterialTextView tvSpecialPrice;
  public final MaterialTextView tvModelName;

  /**
   * Four MaterialTextView parameters come in a row, so their order (price, amount, special price,
   * name) must match the caller's.
   */
  public ModelPlanItemBinding(LinearLayout rootView, MaterialButton btnModelSpec, LinearLayout llSpecialPrice, RadioButton progress, MaterialTextView tvPrice, MaterialTextView tvAmount2, MaterialTextView tvSpecialPrice, MaterialTextView tvModelName) {
    this.rootView = rootView;
    this.btnModelSpec = btnModelSpec;
    this.llSpecialPrice = llSpecialPrice;
    this.progress = progress;
    this.tvPrice = tvPrice;
    this.tvAmount2 = tvAmount2;
    this.tvSpecialPrice = tvSpecialPrice;
    this.tvModelName = tvModelName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
