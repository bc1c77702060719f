/*
 * Groups the views of an appointment form under one root so they can be passed around as one
 * object: text inputs, selection views, two check boxes, a gender radio group and a bottom button.
 * Nothing here looks views up; whoever calls the constructor supplies every view, and the fields
 * keep them unchanged.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextInputView;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView;

/**
 * The instant appointment's second step; InstantAppointmentInfoFragment looks the views up.
 */
public final class InstantAppointmentInfoBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final BottomButtonView bottomButton;
  public final CheckBox cbAutoImport;
  public final CheckBox cbTerms;
  public final RadioGroup rgGender;
  public final TextInputView tivEmail;
  public final TextInputView tivName;
  public final TextInputView tivPhone;
  public final TextSelectionView tsvArea;
  public final TextSelectionView tsvCity;
  public final TextSelectionView tsvDate;
  public final TextSelectionView tsvSite;
  public final TextSelectionView tsvTime;

  /**
   * Stores each argument as given, with no null or type checks, so a null passed here surfaces
   * only when that field is used.
   */
  public InstantAppointmentInfoBinding(ConstraintLayout rootView, BottomButtonView bottomButton,
      CheckBox cbAutoImport, CheckBox cbTerms, RadioGroup rgGender, TextInputView tivEmail,
      TextInputView tivName, TextInputView tivPhone, TextSelectionView tsvArea,
      TextSelectionView tsvCity, TextSelectionView tsvDate, TextSelectionView tsvSite,
      TextSelectionView tsvTime) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.cbAutoImport = cbAutoImport;
    this.cbTerms = cbTerms;
    this.rgGender = rgGender;
    this.tivEmail = tivEmail;
    this.tivName = tivName;
    this.tivPhone = tivPhone;
    this.tsvArea = tsvArea;
    this.tsvCity = tsvCity;
    this.tsvDate = tsvDate;
    this.tsvSite = tsvSite;
    this.tsvTime = tsvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
