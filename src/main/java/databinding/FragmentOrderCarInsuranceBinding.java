/*
 * Stores the insurance step's root, bottom buttons, insurer selection view and agreement text as
 * final fields, set only by the public constructor from views the caller has found. No lookup or
 * null check happens here, so each field is exactly the argument passed, and getRoot returns
 * rootView.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView;

/**
 * Step 6 of the pre-order: the insurer picker and the privacy agreement.
 */
public final class FragmentOrderCarInsuranceBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BottomButtonView bottomButtonView;

  public final TextSelectionView insuranceSelectionView;

  public final TextView agreementTextView;

  public FragmentOrderCarInsuranceBinding(ConstraintLayout rootView, BottomButtonView bottomButtonView, TextSelectionView insuranceSelectionView, TextView agreementTextView) {
    this.rootView = rootView;
    this.bottomButtonView = bottomButtonView;
    this.insuranceSelectionView = insuranceSelectionView;
    this.agreementTextView = agreementTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
