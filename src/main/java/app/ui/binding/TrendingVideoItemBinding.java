/*
 * Holds the views of one video item: a ShapeableImageView thumbnail and the title and subtitle
 * texts inside a ConstraintLayout. Only a constructor exists, so the caller passes each view in
 * the order root, thumbnail, subtitle, title. Subtitle comes before title, and since both are
 * MaterialTextViews, swapping them still compiles.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class TrendingVideoItemBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ShapeableImageView thumbnail;
  public final MaterialTextView subtitle;
  public final MaterialTextView title;

  public TrendingVideoItemBinding(ConstraintLayout root, ShapeableImageView thumbnail, MaterialTextView subtitle, MaterialTextView title) {
    this.root = root;
    this.thumbnail = thumbnail;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
