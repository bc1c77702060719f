/*
 * Holds the brand model view's car image, name texts, list and car layout in final fields set once
 * in the constructor, with the LinearLayout root serving as the binding's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class BrandModelViewBinding implements ViewBinding {
  public final LinearLayout root;
  public final ImageView carImage;
  public final RecyclerView grList;
  public final TextView engineNameText;
  public final TextView carNameText;
  public final ConstraintLayout carLayout;

  /**
   * engineNameText comes before carNameText; both are TextViews, so swapped arguments compile but
   * put each text in the other's view.
   */
  public BrandModelViewBinding(LinearLayout root, ImageView carImage, RecyclerView grList, TextView engineNameText, TextView carNameText, ConstraintLayout carLayout) {
    this.root = root;
    this.carImage = carImage;
    this.grList = grList;
    this.engineNameText = engineNameText;
    this.carNameText = carNameText;
    this.carLayout = carLayout;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
