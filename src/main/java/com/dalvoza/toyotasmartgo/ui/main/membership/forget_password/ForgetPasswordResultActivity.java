/*
 * Shows the final forgot-password screen with a single back-to-sign-in button. Pressing back calls
 * finishAffinity, which finishes this activity and the activities below it in the task that share
 * its affinity, so the earlier steps cannot be returned to. Button clicks are wrapped in a
 * subscription handled by BackToSignInClickConsumer and kept in compositeDisposable.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership.forget_password;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;

import base.BaseViewModel;

import com.dalvoza.toyotasmartgo.R;

import databinding.ActivityForgetPasswordResultBinding;

import forgetpassword.BackToSignInClickConsumer;
import forgetpassword.Hilt_ForgetPasswordResultActivity;

import ge.d_2;

import se.t_2;

public final class ForgetPasswordResultActivity extends Hilt_ForgetPasswordResultActivity {
  public static final int DEFAULT_VALUE = 0;

  @Override
  public void onBackPressed() {
    this.finishAffinity();
  }

  /**
   * Uses the Result store and factory providers, so the view model lives in this activity's own
   * ViewModelStore.
   */
  public final d_2 viewModelLazy = new ViewModelLazy(
      t_2.a(ForgetPasswordResultViewModel.class),
      new ResultViewModelStoreProvider(this),
      new ResultViewModelFactoryProvider(this)
  );

  @Override
  public BaseViewModel getViewModel() {
    return (ForgetPasswordResultViewModel)this.viewModelLazy.getValue();
  }

  @Override
  public void setupViews(Bundle bundle) {
    ActivityForgetPasswordResultBinding binding = (ActivityForgetPasswordResultBinding)this.binding;
    // With no binding there is no button, so no click subscription is made.
    if (binding == null) {
      return;
    }

    Button btnConfirm = binding.btnBackToSignIn;
    // The subscription is built from the button through rc.a_2, and the consumer receives both
    // this activity and the button. The disposable joins compositeDisposable.
    hd.c_2 clicks = new rc.a_2(btnConfirm).n(new BackToSignInClickConsumer(this, btnConfirm), ld.a_2.e, ld.a_2.c);
    this.compositeDisposable.b(clicks);
  }

  @Override
  public e1.a_2 inflateBinding() {
    View view = this.getLayoutInflater().inflate(R.layout.activity_forget_password_result, null, false);
    // id serves both as the lookup key and as the resource name reported if the button is absent.
    int id = R.id.btn_back_to_sign_in;
    Button btnConfirm = (Button) e1.b_2.a(view, id);
    if (btnConfirm == null) {
      Resources resources = view.getResources();
      String resourceName = resources.getResourceName(id);
      String message = "Missing required view with ID: ";
      String fullMessage = message.concat(resourceName);
      throw new NullPointerException(fullMessage);
    } else {
      LinearLayout root = (LinearLayout)view;
      return new ActivityForgetPasswordResultBinding(root, btnConfirm);
    }
  }
}
