/*
 * Keeps the orderer information step's views as final fields set by the public constructor from
 * views supplied by the caller, with no lookup or null check; getRoot returns rootView.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextInputView;

/**
 * Step 3 of the pre-order: the orderer's name, gender, email and phone, with the import-profile box.
 */
public final class FragmentOrdererInformationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final BottomButtonView btnModuleNextStepOrInfo;

  public final CheckBox chbIsMember;

  public final RadioGroup rgSex;

  public final TextInputView tilEmail;

  public final TextInputView tilName;

  public final TextInputView tilPhone;

  /**
   * tilEmail, tilName and tilPhone share one type and are taken in that order, so a call that
   * lists them differently compiles but swaps the inputs.
   */
  public FragmentOrdererInformationBinding(LinearLayout rootView, BottomButtonView btnModuleNextStepOrInfo, CheckBox chbIsMember, RadioGroup rgSex, TextInputView tilEmail, TextInputView tilName, TextInputView tilPhone) {
    this.rootView = rootView;
    this.btnModuleNextStepOrInfo = btnModuleNextStepOrInfo;
    this.chbIsMember = chbIsMember;
    this.rgSex = rgSex;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
