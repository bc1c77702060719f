/*
 * Holds the test drive appointment screen's views as final fields filled once by the constructor,
 * and getRoot returns the outer root rather than clRoot. Every argument is stored unchecked, so a
 * null reaches its field as is.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.SimpleTitleContentView;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextInputView;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class ActivityTestDriveAppointmentBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final SearchToolbarBinding searchToolbar;
  public final BottomButtonView bottomButton;
  public final CheckBox cbImportProfile;
  public final CheckBox cbTerms;
  public final ConstraintLayout clRoot;
  /**
   * Four period radio buttons in A to D order; the constructor takes them by position, so swapping
   * two arguments compiles but binds the wrong button.
   */
  public final RadioButton rbPeriodA;
  public final RadioButton rbPeriodB;
  public final RadioButton rbPeriodC;
  public final RadioButton rbPeriodD;
  /**
   * Only the gender choice is bound as a RadioGroup; the period buttons are held one by one.
   */
  public final RadioGroup rgGender;
  public final SimpleTitleContentView stcCarEngine;
  public final SimpleTitleContentView stcCarModel;
  public final SimpleTitleContentView stcService;
  /**
   * The four text inputs, and the four selections below, each share a type, so their arguments
   * must follow email, expected location, name, phone and then area, city, expected time, site.
   */
  public final TextInputView tivEmail;
  public final TextInputView tivExpectedLocation;
  public final TextInputView tivName;
  public final TextInputView tivPhone;
  public final TextSelectionView tsvArea;
  public final TextSelectionView tsvCity;
  public final TextSelectionView tsvExpectedTime;
  public final TextSelectionView tsvSite;
  public final LinearLayout viewTerms;

  /**
   * Parameters follow the field order, and many neighbours share a type (two CheckBoxes, two
   * ConstraintLayouts, three SimpleTitleContentViews), so the compiler cannot catch a swap.
   */
  public ActivityTestDriveAppointmentBinding(ConstraintLayout root,
      SearchToolbarBinding searchToolbar,
      BottomButtonView bottomButton,
      CheckBox cbImportProfile,
      CheckBox cbTerms,
      ConstraintLayout clRoot,
      RadioButton rbPeriodA,
      RadioButton rbPeriodB,
      RadioButton rbPeriodC,
      RadioButton rbPeriodD,
      RadioGroup rgGender,
      SimpleTitleContentView stcCarEngine,
      SimpleTitleContentView stcCarModel,
      SimpleTitleContentView stcService,
      TextInputView tivEmail,
      TextInputView tivExpectedLocation,
      TextInputView tivName,
      TextInputView tivPhone,
      TextSelectionView tsvArea,
      TextSelectionView tsvCity,
      TextSelectionView tsvExpectedTime,
      TextSelectionView tsvSite,
      LinearLayout viewTerms) {
    this.root = root;
    this.searchToolbar = searchToolbar;
    this.bottomButton = bottomButton;
    this.cbImportProfile = cbImportProfile;
    this.cbTerms = cbTerms;
    this.clRoot = clRoot;
    this.rbPeriodA = rbPeriodA;
    this.rbPeriodB = rbPeriodB;
    this.rbPeriodC = rbPeriodC;
    this.rbPeriodD = rbPeriodD;
    this.rgGender = rgGender;
    this.stcCarEngine = stcCarEngine;
    this.stcCarModel = stcCarModel;
    this.stcService = stcService;
    this.tivEmail = tivEmail;
    this.tivExpectedLocation = tivExpectedLocation;
    this.tivName = tivName;
    this.tivPhone = tivPhone;
    this.tsvArea = tsvArea;
    this.tsvCity = tsvCity;
    this.tsvExpectedTime = tsvExpectedTime;
    this.tsvSite = tsvSite;
    this.viewTerms = viewTerms;
  }

  @Override
  public View getRoot() {
    // Returns root, not clRoot, even though both are ConstraintLayouts.
    return root;
  }
}
