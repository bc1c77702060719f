/*
 * Holds the four one-digit EditText fields of the code entry, input1 to input4, with a root typed
 * only as View, all set once by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

/**
 * The four one-digit fields of the code entry.
 */
public final class OtpBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatEditText input1;

  public final AppCompatEditText input2;

  public final AppCompatEditText input3;

  public final AppCompatEditText input4;

  /**
   * The four inputs share one type, so the order passed here is the order the fields read in; the
   * root may be any View.
   */
  public OtpBinding(View rootView, AppCompatEditText input1, AppCompatEditText input2,
      AppCompatEditText input3, AppCompatEditText input4) {
    this.rootView = rootView;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
