/*
 * A view binding that keeps fourteen ready-found views of one layout as final public fields, so a
 * screen reaches them without looking them up again. The constructor only stores what it is given.
 * getRoot hands back the outer ConstraintLayout, the view a host uses as this layout's content.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class TestDriveAppointmentResultBinding implements ViewBinding {
  /**
   * The outermost view; clRoot is a separate field, so the two may be different ConstraintLayouts.
   */
  public final ConstraintLayout root;
  public final Button primaryButton;
  public final Button secondaryButton;
  public final Button routeButton;
  public final ConstraintLayout clRoot;
  public final ImageButton imbClose;
  public final ShapeableImageView resultImage;
  public final LinearLayoutCompat llAppointmentDetail;
  public final MaterialTextView dateText;
  public final MaterialTextView dealerText;
  public final MaterialTextView timeText;
  public final MaterialTextView carText;
  public final TextView tvResultContent;
  public final TextView resultTitle;

  /**
   * Takes the views in field order and checks none of them, so a null argument goes straight into
   * its field. Several arguments share a type, so swapping two of them still compiles.
   */
  public TestDriveAppointmentResultBinding(ConstraintLayout root,
      Button primaryButton,
      Button secondaryButton,
      Button routeButton,
      ConstraintLayout clRoot,
      ImageButton imbClose,
      ShapeableImageView resultImage,
      LinearLayoutCompat llAppointmentDetail,
      MaterialTextView dateText,
      MaterialTextView dealerText,
      MaterialTextView timeText,
      MaterialTextView carText,
      TextView tvResultContent,
      TextView resultTitle) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.routeButton = routeButton;
    this.clRoot = clRoot;
    this.imbClose = imbClose;
    this.resultImage = resultImage;
    this.llAppointmentDetail = llAppointmentDetail;
    this.dateText = dateText;
    this.dealerText = dealerText;
    this.timeText = timeText;
    this.carText = carText;
    this.tvResultContent = tvResultContent;
    this.resultTitle = resultTitle;
  }

  /**
   * Returns the same root object on every call and never builds a new view.
   */
  @Override
  public View getRoot() {
    return root;
  }
}
