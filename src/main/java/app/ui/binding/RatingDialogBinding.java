/*
 * Gathers the rating dialog's views, all set once by the constructor: five rate images, a comment
 * field, cancel, close and submit buttons, title and message texts, and three holder layouts. The
 * outer LinearLayoutCompat is the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class RatingDialogBinding implements ViewBinding {
  public final LinearLayoutCompat root;
  /**
   * Cancel is a MaterialButton, while close and submit are plain Buttons, so only cancel exposes
   * the Material button API through this binding.
   */
  public final MaterialButton btnCancel;
  public final Button btnClose;
  public final Button btnSubmit;
  public final TextInputEditText etComment;
  /**
   * The five rate images are separate fields numbered 1 to 5 rather than an array, so a caller
   * that treats them as one row must name all five.
   */
  public final ImageView ivRate1;
  public final ImageView ivRate2;
  public final ImageView ivRate3;
  public final ImageView ivRate4;
  public final ImageView ivRate5;
  /**
   * Three holder layouts share one type; this class leaves it to the caller to decide which of
   * them is shown.
   */
  public final LinearLayoutCompat llDoneHolder;
  public final LinearLayoutCompat llRating;
  public final LinearLayoutCompat llRatingHolder;
  public final TextView tvMessage;
  public final TextView tvTitle;

  /**
   * Fifteen parameters, many of the same type, are stored in the order given; swapping two of one
   * type compiles but binds the wrong view.
   */
  public RatingDialogBinding(LinearLayoutCompat root, MaterialButton btnCancel, Button btnClose, Button btnSubmit, TextInputEditText etComment, ImageView ivRate1, ImageView ivRate2, ImageView ivRate3, ImageView ivRate4, ImageView ivRate5, LinearLayoutCompat llDoneHolder, LinearLayoutCompat llRating, LinearLayoutCompat llRatingHolder, TextView tvMessage, TextView tvTitle) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.ivRate1 = ivRate1;
    this.ivRate2 = ivRate2;
    this.ivRate3 = ivRate3;
    this.ivRate4 = ivRate4;
    this.ivRate5 = ivRate5;
    this.llDoneHolder = llDoneHolder;
    this.llRating = llRating;
    this.llRatingHolder = llRatingHolder;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
