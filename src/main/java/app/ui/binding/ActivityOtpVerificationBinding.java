/*
 * Creates the OTP screen's binding from its layout: inflate builds the view tree with no parent,
 * looks up seven required child views by id, and fails at the first one missing, naming it. The
 * toolbar child is wrapped in its own IncludeToolbarBinding, and the root must be a LinearLayout,
 * since it is cast to one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvoza.toyotasmartgo.R;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.OtpView;

import databinding.IncludeToolbarBinding;

/**
 * The OTP screen: toolbar, the sent-to text, the code boxes, the failure text, the resend row and
 * the next button.
 */
public final class ActivityOtpVerificationBinding implements ViewBinding {
  public final LinearLayout llRoot;

  public final IncludeToolbarBinding layoutToolbar;

  public final TextView tvSentOtp;

  public final OtpView otpView;

  public final TextView tvOtpVerificationFailed;

  public final LinearLayout layoutResendOtp;

  public final TextView tvTimeResendOtp;

  public final BottomButtonView btnNext;

  public ActivityOtpVerificationBinding(LinearLayout llRoot, IncludeToolbarBinding layoutToolbar,
      TextView tvSentOtp, OtpView otpView, TextView tvOtpVerificationFailed,
      LinearLayout layoutResendOtp, TextView tvTimeResendOtp, BottomButtonView btnNext) {
    this.llRoot = llRoot;
    this.layoutToolbar = layoutToolbar;
    this.tvSentOtp = tvSentOtp;
    this.otpView = otpView;
    this.tvOtpVerificationFailed = tvOtpVerificationFailed;
    this.layoutResendOtp = layoutResendOtp;
    this.tvTimeResendOtp = tvTimeResendOtp;
    this.btnNext = btnNext;
  }

  @Override
  public final View getRoot() {
    return llRoot;
  }

  public static ActivityOtpVerificationBinding inflate(LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the returned tree stands alone until the
    // caller adds it somewhere.
    View root = inflater.inflate(R.layout.activity_otp_verification, null, false);
    // The order of these ids fixes the indexes used below: views[0] is the toolbar include and
    // views[6] the next button, so adding or moving an id means changing the casts at the end too.
    int[] ids = {R.id.layout_toolbar, R.id.tv_sent_otp, R.id.otp_view, R.id.tv_otp_verification_failed,
        R.id.layout_resend_otp, R.id.tv_time_resend_otp, R.id.btn_next};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // The loop stops at the first id not found; for example, a missing tv_sent_otp throws before
      // otp_view is tried, and the message carries that id's resource name.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
      }
    }
    // Each element is cast to its field type, so a view of another class under the same id fails
    // here with ClassCastException.
    return new ActivityOtpVerificationBinding((LinearLayout) root, IncludeToolbarBinding.bind(views[0]),
        (TextView) views[1], (OtpView) views[2], (TextView) views[3], (LinearLayout) views[4],
        (TextView) views[5], (BottomButtonView) views[6]);
  }
}
