/*
 * Keeps the terms dialog's views as final fields set once by the public constructor, which stores
 * each argument as given with no lookup or null check; getRoot returns rootView.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The terms agreement dialog: two check boxes in their indicators, the two terms links, the content
 * text and the confirm button.
 */
public final class AppTermsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button confirmButton;

  public final CheckBox secondCheckBox;

  public final CheckBox firstCheckBox;

  public final TextView tvPrivacyPolicy;

  public final TextView tvTermsOfService;

  public final TextView contentText;

  public final LinearLayout secondIndicator;

  public final LinearLayout firstIndicator;

  /**
   * The second check box and indicator come before the first ones in this parameter list, and
   * several arguments share a type, so a call ordered by field meaning instead of by this
   * signature compiles yet swaps views.
   */
  public AppTermsBinding(LinearLayout rootView, Button confirmButton, CheckBox secondCheckBox,
      CheckBox firstCheckBox, TextView tvPrivacyPolicy, TextView tvTermsOfService,
      TextView contentText, LinearLayout secondIndicator, LinearLayout firstIndicator) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.secondCheckBox = secondCheckBox;
    this.firstCheckBox = firstCheckBox;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfService = tvTermsOfService;
    this.contentText = contentText;
    this.secondIndicator = secondIndicator;
    this.firstIndicator = firstIndicator;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
