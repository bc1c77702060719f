/*
 * Holds the seven views of the rental step and builds them in one of two ways. inflate creates the
 * layout and hands its root to bind. bind looks up each required child by id and fails fast if one
 * is missing. The constructor only stores the views in final public fields, which callers read
 * directly. getRoot returns the outer LinearLayout so the screen can show it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.R;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView;

/**
 * Step 4 of the pre-order: rent or not, the rental period, its monthly fee and deposit.
 */
public final class RentSelectionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final BottomButtonView buttonNext;

  public final RadioButton radioRentYes;

  public final RadioButton radioRentNo;

  public final TextSelectionView spinnerMonth;

  public final TextView textMonthlyPayment;

  public final TextView textDeposit;

  public RentSelectionBinding(LinearLayout rootView, BottomButtonView buttonNext, RadioButton radioRentYes, RadioButton radioRentNo, TextSelectionView spinnerMonth, TextView textMonthlyPayment, TextView textDeposit) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.radioRentYes = radioRentYes;
    this.radioRentNo = radioRentNo;
    this.spinnerMonth = spinnerMonth;
    this.textMonthlyPayment = textMonthlyPayment;
    this.textDeposit = textDeposit;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false and adds the root afterwards, so bind always receives the
   * new layout's own root rather than parent. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  public static RentSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rent_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RentSelectionBinding bind(View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view for the error message.
    int id;
    // Any lookup that returns null breaks out of this labelled block, which skips the constructor
    // and reaches the throw below. Lookups run in field order and stop at the first missing view.
    // For example, if both spinner_month and text_deposit are absent, only spinner_month is
    // reported.
    missingId: {
      id = R.id.button_next;
      BottomButtonView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }
      id = R.id.radio_rent_yes;
      RadioButton radioRentYes = ViewBindings.findChildViewById(rootView, id);
      if (radioRentYes == null) {
        break missingId;
      }
      id = R.id.radio_rent_no;
      RadioButton radioRentNo = ViewBindings.findChildViewById(rootView, id);
      if (radioRentNo == null) {
        break missingId;
      }
      id = R.id.spinner_month;
      TextSelectionView spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }
      id = R.id.text_monthly_payment;
      TextView textMonthlyPayment = ViewBindings.findChildViewById(rootView, id);
      if (textMonthlyPayment == null) {
        break missingId;
      }
      id = R.id.text_deposit;
      TextView textDeposit = ViewBindings.findChildViewById(rootView, id);
      if (textDeposit == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RentSelectionBinding((LinearLayout) rootView, buttonNext, radioRentYes, radioRentNo, spinnerMonth, textMonthlyPayment, textDeposit);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
