/*
 * Inflates the order detail layout and binds every view it needs in one pass. inflate creates the
 * layout detached; the private constructor then casts the root to a LinearLayout and looks up each
 * child through find, which throws at the first missing id. The app bar is handed to
 * SearchToolbarBinding.bindAppBar instead of being bound here. All fields are final and set in the
 * constructor, so any field filled by find is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.R;

/**
 * The order detail page: order and payment, car and dealer, gifts, the orderer, the five progress steps and the
 * rental, accessories, insurance, instalment and note sections of an online-exclusive order.
 */
public final class OrderHistoryBinding implements ViewBinding {
  public final LinearLayout llRoot;
  /**
   * Built from the app_bar child found in the constructor; what it requires of that child is
   * decided by bindAppBar.
   */
  public final SearchToolbarBinding searchToolbar;
  public final TextView orderIdText;
  public final LinearLayout llBonusEvent;
  public final ImageView orderStatusImage;
  public final TextView createdTimeText;
  public final TextView paymentTimeText;
  public final TextView paymentText;
  public final TextView carNameText;
  public final TextView dealerNameText;
  public final TextView addressText;
  public final TextView phoneText;
  public final TextView carTypeColorText;
  public final TextView salespersonText;
  public final LinearLayout viewOrderGift;
  public final TextView maskedNameText;
  public final TextView maskedPhoneText;
  public final TextView maskedEmailText;
  public final LinearLayout llOrderStatus;
  /**
   * Each of the five steps has a background view, a label and a value, numbered 1 to 5 and found
   * in that order.
   */
  public final View step1Bg;
  public final TextView step1Label;
  public final TextView step1Value;
  public final View step2Bg;
  public final TextView step2Label;
  public final TextView step2Value;
  public final View step3Bg;
  public final TextView step3Label;
  public final TextView step3Value;
  public final View step4Bg;
  public final TextView step4Label;
  public final TextView step4Value;
  public final View step5Bg;
  public final TextView step5Label;
  public final TextView step5Value;
  /**
   * Section containers like this one are kept as fields beside their texts, so a caller can hide a
   * whole section at once.
   */
  public final LinearLayout llRental;
  public final TextView rentalTypeText;
  public final TextView installmentCountText;
  public final TextView monthlyRentalFeeText;
  public final TextView securityDepositText;
  public final LinearLayout llAccessories;
  public final TextView accessoriesText;
  public final LinearLayout llInsurance;
  public final TextView insuranceText;
  public final LinearLayout llInstallment;
  public final TextView monthlyPaymentText;
  public final TextView downPaymentText;
  public final TextView installmentAmountText;
  public final TextView installmentRateText;
  public final TextView installmentMonthsText;
  public final LinearLayout llNote;

  /**
   * Private, so an instance is made only through inflate; the root must be the root of the
   * inflated layout.
   */
  private OrderHistoryBinding(View root) {
    // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
    // any lookup.
    llRoot = (LinearLayout) root;
    // A missing app_bar fails inside find with its resource name before bindAppBar is called.
    searchToolbar = SearchToolbarBinding.bindAppBar(find(root, R.id.app_bar));
    // From here each lookup runs in declaration order, and the first missing id stops
    // construction, so no partly bound object is ever returned.
    orderIdText = find(root, R.id.order_id_text);
    llBonusEvent = find(root, R.id.ll_bonus_event);
    orderStatusImage = find(root, R.id.order_status_image);
    createdTimeText = find(root, R.id.created_time_text);
    paymentTimeText = find(root, R.id.payment_time_text);
    paymentText = find(root, R.id.payment_text);
    carNameText = find(root, R.id.car_name_text);
    dealerNameText = find(root, R.id.dealer_name_text);
    addressText = find(root, R.id.address_text);
    phoneText = find(root, R.id.phone_text);
    carTypeColorText = find(root, R.id.car_type_color_text);
    salespersonText = find(root, R.id.salesperson_text);
    viewOrderGift = find(root, R.id.view_order_gift);
    maskedNameText = find(root, R.id.masked_name_text);
    maskedPhoneText = find(root, R.id.masked_phone_text);
    maskedEmailText = find(root, R.id.masked_email_text);
    llOrderStatus = find(root, R.id.ll_order_status);
    step1Bg = find(root, R.id.step1_bg);
    step1Label = find(root, R.id.step1_label);
    step1Value = find(root, R.id.step1_value);
    step2Bg = find(root, R.id.step2_bg);
    step2Label = find(root, R.id.step2_label);
    step2Value = find(root, R.id.step2_value);
    step3Bg = find(root, R.id.step3_bg);
    step3Label = find(root, R.id.step3_label);
    step3Value = find(root, R.id.step3_value);
    step4Bg = find(root, R.id.step4_bg);
    step4Label = find(root, R.id.step4_label);
    step4Value = find(root, R.id.step4_value);
    step5Bg = find(root, R.id.step5_bg);
    step5Label = find(root, R.id.step5_label);
    step5Value = find(root, R.id.step5_value);
    llRental = find(root, R.id.ll_rental);
    rentalTypeText = find(root, R.id.rental_type_text);
    installmentCountText = find(root, R.id.installment_count_text);
    monthlyRentalFeeText = find(root, R.id.monthly_rental_fee_text);
    securityDepositText = find(root, R.id.security_deposit_text);
    llAccessories = find(root, R.id.ll_accessories);
    accessoriesText = find(root, R.id.accessories_text);
    llInsurance = find(root, R.id.ll_insurance);
    insuranceText = find(root, R.id.insurance_text);
    llInstallment = find(root, R.id.ll_installment);
    monthlyPaymentText = find(root, R.id.monthly_payment_text);
    downPaymentText = find(root, R.id.down_payment_text);
    installmentAmountText = find(root, R.id.installment_amount_text);
    installmentRateText = find(root, R.id.installment_rate_text);
    installmentMonthsText = find(root, R.id.installment_months_text);
    llNote = find(root, R.id.ll_note);
  }

  /** The child with this id, or a NullPointerException naming the missing id. */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The message gives the full resource name of the id, for example the entry for ll_note if
      // only that section were missing from the layout.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  public View getRoot() {
    return llRoot;
  }

  /**
   * No parent is given, so the root gets no layout parameters from a parent, and the caller must
   * attach the root itself.
   */
  public static OrderHistoryBinding inflate(LayoutInflater inflater) {
    return new OrderHistoryBinding(inflater.inflate(R.layout.activity_order_history, null, false));
  }
}
