/*
 * Builds a binding for a loan plan layout under a LinearLayout root. inflate creates the view
 * tree, and bind finds five required text views: monthly repayment, down payment, total loan, loan
 * ratio and count. bind alone serves a view tree inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.R;

/**
 * A special loan plan of the pre-order: its monthly repayment, down payment, loan, ratio and period.
 */
public final class SpecialLoanBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvMonthlyRepayment;

  public final TextView tvDownPayment;

  public final TextView tvTotalLoan;

  public final TextView tvLoanRatio;

  public final TextView tvLoanCount;

  public SpecialLoanBinding(LinearLayout rootView, TextView tvMonthlyRepayment, TextView tvDownPayment, TextView tvTotalLoan, TextView tvLoanRatio, TextView tvLoanCount) {
    this.rootView = rootView;
    this.tvMonthlyRepayment = tvMonthlyRepayment;
    this.tvDownPayment = tvDownPayment;
    this.tvTotalLoan = tvTotalLoan;
    this.tvLoanRatio = tvLoanRatio;
    this.tvLoanCount = tvLoanCount;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SpecialLoanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.special_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpecialLoanBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out of the labelled block if the view is
    // absent, so id is left naming the first missing view. Example: if tv_total_loan is absent, id
    // is R.id.tv_total_loan after the break, and the ratio and count lookups never run.
    missingId: {
      id = R.id.tv_monthly_repayment;
      TextView tvMonthlyRepayment = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyRepayment == null) {
        break missingId;
      }
      id = R.id.tv_down_payment;
      TextView tvDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPayment == null) {
        break missingId;
      }
      id = R.id.tv_total_loan;
      TextView tvTotalLoan = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLoan == null) {
        break missingId;
      }
      id = R.id.tv_loan_ratio;
      TextView tvLoanRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanRatio == null) {
        break missingId;
      }
      id = R.id.tv_loan_count;
      TextView tvLoanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanCount == null) {
        break missingId;
      }
      // Reached only when all five views are found; rootView must be a LinearLayout, or the cast
      // throws.
      return new SpecialLoanBinding((LinearLayout) rootView, tvMonthlyRepayment, tvDownPayment, tvTotalLoan, tvLoanRatio, tvLoanCount);
    }
    // The label and this local share the name missingId without clashing, since Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
