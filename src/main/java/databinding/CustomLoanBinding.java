/*
 * Binds an already inflated custom loan layout: bind looks up the five required children under the
 * given root in a fixed order and builds the binding only when all of them exist, otherwise it
 * throws a NullPointerException naming the first absent id. The public constructor also accepts
 * views directly with no check, and getRoot returns the root cast to LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.R;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextInputView;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView;

/**
 * A custom loan plan of the pre-order: down payment, ratio, loan amount, period and monthly repayment.
 */
public final class CustomLoanBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextInputView etDownPayment;

  public final TextInputView etPercentage;

  public final TextInputView etLoan;

  public final TextSelectionView tsPeriod;

  public final TextView tvMonthlyRepayment;

  public CustomLoanBinding(LinearLayout rootView, TextInputView etDownPayment, TextInputView etPercentage, TextInputView etLoan, TextSelectionView tsPeriod, TextView tvMonthlyRepayment) {
    this.rootView = rootView;
    this.etDownPayment = etDownPayment;
    this.etPercentage = etPercentage;
    this.etLoan = etLoan;
    this.tsPeriod = tsPeriod;
    this.tvMonthlyRepayment = tvMonthlyRepayment;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static CustomLoanBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id is set before
    // each lookup, so after a break it still holds the id not found, for example R.id.et_loan when
    // only the loan input is absent.
    missingId: {
      id = R.id.et_down_payment;
      TextInputView etDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (etDownPayment == null) {
        break missingId;
      }
      id = R.id.et_percentage;
      TextInputView etPercentage = ViewBindings.findChildViewById(rootView, id);
      if (etPercentage == null) {
        break missingId;
      }
      id = R.id.et_loan;
      TextInputView etLoan = ViewBindings.findChildViewById(rootView, id);
      if (etLoan == null) {
        break missingId;
      }
      id = R.id.ts_period;
      TextSelectionView tsPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tsPeriod == null) {
        break missingId;
      }
      id = R.id.tv_monthly_repayment;
      TextView tvMonthlyRepayment = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyRepayment == null) {
        break missingId;
      }
      // The cast expects the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new CustomLoanBinding((LinearLayout) rootView, etDownPayment, etPercentage, etLoan, tsPeriod, tvMonthlyRepayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
