/*
 * Runs the sign-up flow inside one fragment container, starting with the mobile-number fragment.
 * The SignUpView callbacks move it on: showOtpPage and showPersonalInfo replace the container's
 * fragment, and navigateToSuccess opens the success screen and finishes. Back presses are routed
 * by the fragment back stack count and by whether the personal-info fragment is showing.
 * createBinding inflates the layout and resolves its five child views, failing on the first one
 * that is missing.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership.sign_up;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.dalvoza.toyotasmartgo.R;
import com.dalvoza.toyotasmartgo.ui.main.membership.SignUpSuccessActivity;
import com.dalvoza.toyotasmartgo.ui.main.membership.sign_in.SignInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import binding.ActivitySignUpBinding;

import signup.BaseActivity;
import signup.SignUpView;

import signupmobile.SignUpMobileFragment;

import otp.OtpFragment;

import personalinfo.PersonalInfoFragment;

import dialog.DialogContent;
import dialog.DialogFactory;

import base.BaseViewModel;
import base.FragmentReplacer;
import base.NavigationClickListener;

// 註冊 Activity：依序承載手機號碼輸入 → OTP → 個人資訊三個 Fragment。
public final class SignUpActivity extends BaseActivity<ActivitySignUpBinding> implements SignUpView {

    public static final int INITIAL_VALUE = 0;

    // 僅在 savedInstanceState 為空時安裝初始的手機號碼輸入 fragment，並設定工具列返回鍵。
    @Override
    public void onCreateContent(@Nullable final Bundle savedInstanceState) {
        // On recreation the fragment manager restores the fragment already in fcv_sign_up, so
        // adding here again would stack a second mobile fragment on top of it.
        if (savedInstanceState == null) {
            // The mobile fragment gets an empty argument bundle, since it needs no input to start.
            final Bundle fragmentBundle = new Bundle();
            final Fragment mobileFragment = new SignUpMobileFragment();
            mobileFragment.setArguments(fragmentBundle);

            applyFragmentTransaction(
                    FragmentReplacer.addFragment$default(this, R.id.fcv_sign_up, mobileFragment, null, 4, null)
            );
        }

        // The binding may be null here, so the toolbar back listener is attached only when it
        // exists.
        if (binding != null) {
            final NavigationClickListener navigationClickListener = new NavigationClickListener(this);
            binding.toolbar.setNavigationOnClickListener(navigationClickListener);
        }
    }

    @NonNull
    @Override
    public ViewBinding createBinding() {
        // The view is inflated with no parent and not attached, so its root can become the
        // binding's ConstraintLayout.
        final View view = getLayoutInflater().inflate(R.layout.activity_sign_up, null, false);
        // i always holds the ID being looked up, so the exception names the first missing view;
        // the lookup order is app_bar, ctl, fcv_sign_up, nest_sv, toolbar.
        int i = R.id.app_bar;
        @Nullable View viewById = ViewBindings.findChildViewById(view, R.id.app_bar);

        if (viewById != null) {
            i = R.id.ctl;
            @Nullable View viewById2 = ViewBindings.findChildViewById(view, R.id.ctl);
            if (viewById2 != null) {
                i = R.id.fcv_sign_up;
                @Nullable View viewById3 = ViewBindings.findChildViewById(view, R.id.fcv_sign_up);
                if (viewById3 != null) {
                    i = R.id.nest_sv;
                    @Nullable View viewById4 = ViewBindings.findChildViewById(view, R.id.nest_sv);
                    if (viewById4 != null) {
                        i = R.id.toolbar;
                        @Nullable View viewById5 = ViewBindings.findChildViewById(view, R.id.toolbar);

                        if (viewById5 != null) {
                            // The casts assume the layout's view types, so a view of a different
                            // type throws ClassCastException instead of the NullPointerException
                            // below.
                            return new ActivitySignUpBinding(
                                    (ConstraintLayout) view,
                                    (AppBarLayout) viewById,
                                    (CollapsingToolbarLayout) viewById2,
                                    (FragmentContainerView) viewById3,
                                    (NestedScrollView) viewById4,
                                    (MaterialToolbar) viewById5
                            );
                        }
                    }
                }
            }
        }
        // For example, if app_bar is found but ctl is not, i is R.id.ctl and the message ends with
        // the resource name of ctl.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)
        ));
    }

    // 返回鍵：返回堆疊非空且不在個人資訊頁時彈出返回堆疊；
    // 在個人資訊頁時顯示離開確認對話框，確認後前往登入頁；
    // 其餘情況直接前往登入頁。
    @Override
    public void onBackPressed() {
        final Fragment currentUserFragment = getCurrentFragment();
        final boolean personalInformationPage = (currentUserFragment instanceof PersonalInfoFragment);
        final int totalBackStackEntries = getSupportFragmentManager().getBackStackEntryCount();
        // The personal-info check wins even when entries remain, because that page asks before
        // leaving. Example: 1 entry with the OTP fragment showing pops back, while 0 entries on
        // the mobile page falls through to the sign-in branch.
        if (totalBackStackEntries >= 1 && !personalInformationPage) {
            getSupportFragmentManager().popBackStack();
        } else if (personalInformationPage){
            final String successMessage = getString(R.string.sign_up_personal_info_leave_alert_content);
            // A local Function0 lets the dialog run this code as its confirm action; invoke must
            // return Unit.INSTANCE to meet the Kotlin function contract.
            final class NavigateToSignIn extends Lambda implements Function0 {
                NavigateToSignIn() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    final Activity activity = SignUpActivity.this;
                    activity.startActivity(SignInActivity.createIntentWithFlags(activity));
                    // finish removes the sign-up screen, so back from sign-in does not return to
                    // the half-filled form.
                    finish();
                    return Unit.INSTANCE;
                }
            }
            final NavigateToSignIn navigationAction = new NavigateToSignIn();
            final String alertTitle = getString(R.string.sign_up_personal_info_leave_alert_title);
            // The leave-alert title becomes the dialog title, and successMessage, which holds the
            // leave-alert text, is passed as the body.
            final DialogContent contentToSignIn = new DialogContent.Title(alertTitle);
            showDialog(
                    DialogFactory.DEFAULT.create(
                            successMessage,
                            contentToSignIn,
                            navigationAction
                    )
            );
        } else {
            final Intent intent = new Intent(this, SignInActivity.class);
            // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to sign-in, so
            // whoever started sign-up gets sign-in's result.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
        }
    }

    /**
     * icon is a drawable resource ID; the call does nothing while the binding is null.
     */
    public final void setToolbarNavigationIcon(int icon) {
        final MaterialToolbar toolbar = binding != null ? binding.toolbar : null ;

        if (toolbar == null) return;

        toolbar.setNavigationIcon(getDrawable(icon));
    }

    // 在手機確認 / OTP 流程中開啟 OTP (One-Time Password) 螢幕。
    @Override
    public void showOtpPage(@NonNull String phone, @Nullable String otpId) {
        // The OTP fragment receives the phone and otpId under these keys, and otpId may be null.
        final Bundle fragmentBundle = new Bundle();
        fragmentBundle.putString("phone", phone);
        fragmentBundle.putString("otpId", otpId);

        final Fragment otpFragment = new OtpFragment();
        otpFragment.setArguments(fragmentBundle);

        applyFragmentTransaction(
                FragmentReplacer.replaceFragment$default(this, R.id.fcv_sign_up, otpFragment, null, false, 12, null)
        );
    }

    // 切換至個人資訊表單。
    @Override
    public void showPersonalInfo() {
        // Like the mobile fragment, the personal-info fragment starts with an empty argument
        // bundle.
        final Bundle fragmentBundle = new Bundle();
        final Fragment personalInfoFragment = new PersonalInfoFragment();
        personalInfoFragment.setArguments(fragmentBundle);

        applyFragmentTransaction(
                FragmentReplacer.replaceFragment$default(this, R.id.fcv_sign_up, personalInfoFragment, null, false, 12, null)
        );
    }

    // 進入註冊成功頁並結束此 Activity。
    @Override
    public void navigateToSuccess() {
        Intent intent = new Intent(this, SignUpSuccessActivity.class);
        // The forward-result flag hands this activity's result target to the success screen, and
        // finish then drops sign-up from the task.
        Intent signUpSuccessIntent = intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        startActivity(signUpSuccessIntent);
        finish();
    }

    /**
     * Null means this activity supplies no toolbar configuration.
     */
    @Nullable
    @Override
    public BaseViewModel getToolbarConfig() {
        return null;
    }
}
