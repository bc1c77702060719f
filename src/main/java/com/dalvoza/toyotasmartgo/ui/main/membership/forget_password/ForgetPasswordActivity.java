/*
 * Hosts the forgot-password steps as fragments in fcv_forget_password and implements
 * ForgetPasswordNavigator to move between them. setupViews prepares the toolbar and adds
 * EnterMobileFragment on first creation. showAuthIdentity and showOtpVerification replace the
 * current fragment and pass data through argument keys. openResultActivity starts
 * ForgetPasswordResultActivity. The activity's own view model holds no state and only satisfies
 * getViewModel.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership.forget_password;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;

import base.BaseViewModel;
import base.FragmentReplacer;
import base.NavigationClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.dalvoza.toyotasmartgo.R;

import databinding.ActivityForgetPasswordBinding;
import databinding.LayoutAppBarBinding;

import forgetpassword.AuthIdentityFragment;
import forgetpassword.EnterMobileFragment;
import forgetpassword.ForgetPasswordNavigator;
import forgetpassword.Hilt_ForgetPasswordActivity;
import forgetpassword.ResetPasswordFragment;

import ge.d_2;

import member.MemberType;

import se.t_2;

public final class ForgetPasswordActivity extends Hilt_ForgetPasswordActivity implements ForgetPasswordNavigator {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Created on the first getValue through this package's store and factory providers, then reused
   * for later calls.
   */
  public final d_2 viewModelLazy = new ViewModelLazy(
      t_2.a(ForgetPasswordActivityViewModel.class),
      new ViewModelStoreProvider(this),
      new ViewModelFactoryProvider(this)
  );

  @Override
  public BaseViewModel getViewModel() {
    return (ForgetPasswordActivityViewModel)this.viewModelLazy.getValue();
  }

  @Override
  public void setupViews(Bundle bundle) {
    ActivityForgetPasswordBinding binding = (ActivityForgetPasswordBinding)this.binding;

    // With no binding, the method returns and leaves the toolbar and fragment container untouched.
    if (binding == null) {
      return;
    }

    MaterialToolbar tbDefault = (MaterialToolbar) binding.appBar.tbDefault;
    FragmentReplacer.initToolbar$default(this, tbDefault, this.getString(R.string.forget_password_title), null, 4, null);
    ((MaterialToolbar) binding.appBar.tbDefault).setNavigationOnClickListener(new NavigationClickListener(this));
    Fragment f = new EnterMobileFragment();
    Bundle forgetPasswordBundle = new Bundle();
    // The fragment gets an empty Bundle through K0 before it is added.
    f.K0(forgetPasswordBundle);
    // The fragment is only added on first creation. After a configuration change the fragment
    // manager restores the one already in the container, and adding again would stack a second
    // EnterMobileFragment.
    if (bundle == null) {
      commitTransaction(FragmentReplacer.addFragment$default(this, R.id.fcv_forget_password, f, null, 4, null));
    }
  }

  @Override
  public e1.a_2 inflateBinding() {
    View view = this.getLayoutInflater().inflate(R.layout.activity_forget_password, null, false);
    // viewId starts as app_bar and becomes fcv_forget_password only once the app bar is found, so
    // the exception names whichever view is missing first.
    int viewId = R.id.app_bar;
    View appBarView = e1.b_2.a(view, R.id.app_bar);
    if (appBarView != null) {
      // The included app bar is bound from its own root view, which gives access to tbDefault.
      LayoutAppBarBinding appBar = LayoutAppBarBinding.bind(appBarView);
      FragmentContainerView fragmentContainerView = (FragmentContainerView) e1.b_2.a(view, R.id.fcv_forget_password);
      if (fragmentContainerView != null) {
        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException.
        LinearLayout root = (LinearLayout)view;
        return new ActivityForgetPasswordBinding(root, appBar, fragmentContainerView);
      }
      viewId = R.id.fcv_forget_password;
    }

    Resources resources = view.getResources();
    String resourceName = resources.getResourceName(viewId);
    String message = "Missing required view with ID: ";
    String fullMessage = message.concat(resourceName);
    throw new NullPointerException(fullMessage);
  }

  /**
   * Does nothing before the binding and its app bar exist. Otherwise it loads the drawable
   * resource with the activity's theme and sets it as the toolbar's navigation icon.
   */
  public final void setNavigationIconRes(int iconRes) {
    MaterialToolbar tb = null;
    ActivityForgetPasswordBinding viewBinding = (ActivityForgetPasswordBinding)this.binding;
    if (viewBinding != null) {
      LayoutAppBarBinding appBar = viewBinding.appBar;
      if (appBar != null) {
        tb = (MaterialToolbar) appBar.tbDefault;
      }
    }
    if (tb != null){
      tb.setNavigationIcon(getDrawable(iconRes));
    }
  }

  /**
   * The "MemberType" and "Mobile" keys match those AuthIdentityViewModel reads from its
   * SavedStateHandle, so renaming either side breaks the hand-off.
   */
  @Override
  public void showAuthIdentity(MemberType memberType, String mobile) {
    Fragment f = new AuthIdentityFragment();

    Bundle arguments = new Bundle();
    arguments.putParcelable("MemberType", memberType);
    arguments.putString("Mobile", mobile);
    f.K0(arguments);
    commitTransaction(FragmentReplacer.replaceFragment$default(this, R.id.fcv_forget_password, f, null, false, 12, null));
  }

  /**
   * Passes "Mobile" and "OtpId" to ResetPasswordFragment, which replaces whatever step is showing
   * in the same container.
   */
  @Override
  public void showOtpVerification(String mobile, String otpId) {
    Fragment f = new ResetPasswordFragment();


    Bundle arguments = new Bundle();
    arguments.putString("Mobile", mobile);
    arguments.putString("OtpId", otpId);
    f.K0(arguments);
    commitTransaction(FragmentReplacer.replaceFragment$default(this, R.id.fcv_forget_password, f, null, false, 12, null));
  }

  /**
   * Starts the result screen without finishing this one. ForgetPasswordResultActivity's back
   * handling then finishes the whole affinity instead.
   */
  @Override
  public void openResultActivity() {
    Intent intent = new Intent(this, ForgetPasswordResultActivity.class);
    this.startActivity(intent);
  }
}
