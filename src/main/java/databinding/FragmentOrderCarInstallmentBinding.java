/*
 * Keeps the loan step's views as final fields set once by the public constructor from views its
 * caller supplies, with no lookup or null check, and getRoot returns rootView. It exposes the loan
 * and no-loan check boxes, a tab view with its pager and label, and the bottom buttons.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TabSelectedBoldView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Step 7 of the pre-order: loan or not, and the loan plans in tabs.
 */
public final class FragmentOrderCarInstallmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BottomButtonView bottomButtonView;

  public final CheckBox loanCheckbox;

  public final CheckBox noLoanCheckbox;

  public final TabSelectedBoldView tsbLoan;

  public final MaterialTextView tvLoan;

  public final ViewPager2 vpLoan;

  /**
   * loanCheckbox comes before noLoanCheckbox; both are CheckBox, so reversing them in a call
   * compiles and swaps the two fields.
   */
  public FragmentOrderCarInstallmentBinding(ConstraintLayout rootView, BottomButtonView bottomButtonView, CheckBox loanCheckbox, CheckBox noLoanCheckbox, TabSelectedBoldView tsbLoan, MaterialTextView tvLoan, ViewPager2 vpLoan) {
    this.rootView = rootView;
    this.bottomButtonView = bottomButtonView;
    this.loanCheckbox = loanCheckbox;
    this.noLoanCheckbox = noLoanCheckbox;
    this.tsbLoan = tsbLoan;
    this.tvLoan = tvLoan;
    this.vpLoan = vpLoan;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
