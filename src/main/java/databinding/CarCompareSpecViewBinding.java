/*
 * Stores the views of one comparison section as final fields set by the public constructor, which
 * takes views its caller has already found and checks none of them; getRoot returns rootView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A collapsible comparison section: header with title and arrow, and the holder of its rows.
 */
public final class CarCompareSpecViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView headerArrow;

  public final LinearLayoutCompat llSpecDetailHolder;

  public final LinearLayoutCompat header;

  public final TextView title;

  /**
   * llSpecDetailHolder and header are both LinearLayoutCompat, so only their argument order
   * decides which is which.
   */
  public CarCompareSpecViewBinding(ConstraintLayout rootView, ImageView headerArrow,
      LinearLayoutCompat llSpecDetailHolder, LinearLayoutCompat header, TextView title) {
    this.rootView = rootView;
    this.headerArrow = headerArrow;
    this.llSpecDetailHolder = llSpecDetailHolder;
    this.header = header;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
