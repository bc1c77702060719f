/*
 * Holds the alert dialog's views as final fields, filled by the public constructor with views the
 * caller has found; nothing is looked up or checked here, and getRoot returns rootView.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * The typed alert dialog: title, content and order texts, a cancel and a confirm button.
 */
public final class AlertDialogBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final Button btnCancel;

  public final Button btnConfirm;

  public final TextView contentText;

  public final TextView orderText;

  public final TextView titleText;

  /**
   * btnCancel and btnConfirm share a type, as do the three text views, so argument order alone
   * decides which view lands in which field.
   */
  public AlertDialogBinding(LinearLayoutCompat rootView, Button btnCancel, Button btnConfirm,
      TextView contentText, TextView orderText, TextView titleText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.contentText = contentText;
    this.orderText = orderText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
