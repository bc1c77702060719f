/*
 * Bundles the result page's views under a ConstraintLayout root: two buttons, a close image
 * button, an icon, title and hint texts, and a gift status text with its holder.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The pre-order's result page: icon, title, hint, gift status and its buttons.
 */
public final class OrderCarAppointmentResultBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button btnBackToMainPage;

  public final Button btnPrimary;

  /**
   * clRoot is a separate field from rootView even though both are ConstraintLayouts. The
   * constructor takes them as distinct arguments, and nothing here relates them.
   */
  public final ConstraintLayout clRoot;

  public final ImageButton imbClose;

  public final ImageView ivIcon;

  public final LinearLayoutCompat llGiftHolder;

  public final TextView tvGiftStatus;

  public final TextView tvTitle;

  public final TextView tvHint;

  /**
   * Keeps every argument unchecked; getRoot returns rootView, not clRoot.
   */
  public OrderCarAppointmentResultBinding(ConstraintLayout rootView, Button btnBackToMainPage, Button btnPrimary, ConstraintLayout clRoot, ImageButton imbClose, ImageView ivIcon, LinearLayoutCompat llGiftHolder, TextView tvGiftStatus, TextView tvTitle, TextView tvHint) {
    this.rootView = rootView;
    this.btnBackToMainPage = btnBackToMainPage;
    this.btnPrimary = btnPrimary;
    this.clRoot = clRoot;
    this.imbClose = imbClose;
    this.ivIcon = ivIcon;
    this.llGiftHolder = llGiftHolder;
    this.tvGiftStatus = tvGiftStatus;
    this.tvTitle = tvTitle;
    this.tvHint = tvHint;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
