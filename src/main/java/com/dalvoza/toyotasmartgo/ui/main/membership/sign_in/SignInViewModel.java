/*
 * Holds the account and password typed on the sign-in screen and keeps submitEnabled in step with
 * them through updateSubmitState. Both fields are mediator sources with SignInObserver callbacks,
 * kept alive by an empty forever-observer. registerDevice is a static helper that sets a loading
 * state, subscribes to the device-registration use case with SignInCallback and stores the
 * disposable in the model's compositeDisposable.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership.sign_in;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import util.DisposableExtKt;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.AgreeBenefitsAndPrivacyVersionUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetBenefitsAndPrivacyVersionUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.LoginUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.PushOneIdUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.RegisterDeviceV2UseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SaveHashOneIdUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SetMemberStateUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SetSignInTokenUseCase;

import hd.Disposable;

import java.util.regex.Pattern;

import terms.TermsInfo;

import validation.StringValidators;

import signin.SignInCallback;
import signin.SignInObserver;

import base.BaseViewModel;
import base.UiStateHolder;

public final class SignInViewModel extends BaseViewModel {
  public final MutableLiveData<String> account;
  public final MutableLiveData<String> password;
  public final MutableLiveData<Boolean> submitEnabled;
  public final LiveData<Boolean> submitEnabledLive;

  public final LoginUseCase loginUseCase;
  public final GetBenefitsAndPrivacyVersionUseCase getBenefitsAndPrivacyVersionUseCase;
  public final AgreeBenefitsAndPrivacyVersionUseCase agreeBenefitsAndPrivacyVersionUseCase;
  public final RegisterDeviceV2UseCase registerDeviceUseCase;
  public final SetSignInTokenUseCase setSignInTokenUseCase;
  public final SetMemberStateUseCase setMemberStateUseCase;
  public final PushOneIdUseCase pushOneIdUseCase;
  public final SaveHashOneIdUseCase saveHashOneIdUseCase;

  public final TermsInfo termsInfo;

  public SignInViewModel(
      SavedStateHandle state,
      LoginUseCase loginUseCase,
      GetBenefitsAndPrivacyVersionUseCase getBenefitsAndPrivacyVersionUseCase,
      AgreeBenefitsAndPrivacyVersionUseCase agreeBenefitsAndPrivacyVersionUseCase,
      RegisterDeviceV2UseCase registerDeviceUseCase,
      SetSignInTokenUseCase setSignInTokenUseCase,
      SetMemberStateUseCase setMemberStateUseCase,
      PushOneIdUseCase pushOneIdUseCase,
      SaveHashOneIdUseCase saveHashOneIdUseCase
  ) {
    super(state);
    this.loginUseCase = loginUseCase;
    this.getBenefitsAndPrivacyVersionUseCase = getBenefitsAndPrivacyVersionUseCase;
    this.agreeBenefitsAndPrivacyVersionUseCase = agreeBenefitsAndPrivacyVersionUseCase;
    this.registerDeviceUseCase = registerDeviceUseCase;
    this.setSignInTokenUseCase = setSignInTokenUseCase;
    this.setMemberStateUseCase = setMemberStateUseCase;
    this.pushOneIdUseCase = pushOneIdUseCase;
    this.saveHashOneIdUseCase = saveHashOneIdUseCase;

    account = new MutableLiveData<>();
    password = new MutableLiveData<>();
    submitEnabled = new MutableLiveData<>();
    submitEnabledLive = submitEnabled;
    termsInfo = new TermsInfo();
    MediatorLiveData<String> source = new MediatorLiveData<>();

    source.addSource(this.account, new SignInObserver(this, 0));
    source.addSource(this.password, new SignInObserver(this, 1));
    // The empty observer keeps the mediator active; without it, the SignInObserver callbacks on
    // account and password would not be called.
    source.observeForever(str -> {
    });
  }

  /**
   * Static and given the model explicitly, so it works on whichever SignInViewModel is passed.
   * Loading goes to stateSubject.h before the subscription starts.
   */
  public static final void registerDevice(SignInViewModel model) {
    model.stateSubject.h(UiStateHolder.Loading.INSTANCE);
    Disposable disposable = model.subscribe(model.registerDeviceUseCase.invoke(), null, false, false, new SignInCallback(model));
    // Adding the disposable to compositeDisposable keeps it with the model's other subscriptions.
    DisposableExtKt.addTo(disposable, "$this$addTo", model.compositeDisposable, "compositeDisposable", disposable);
  }

  public final void updateSubmitState() {
    // Each check runs only when the previous one passed, so an invalid account leaves the password
    // unread.
    boolean enabled = StringValidators.isValidAccount(account.getValue());
    if (enabled) {
      // Password must be non-empty and contain at least one letter or digit
      String pw = password.getValue();
      enabled = pw != null && pw.length() != 0;
      if (enabled) {
        // The lookahead needs one ASCII letter or digit anywhere in the input, so "!!!!" fails
        // while "!!a!" passes. The surrounding .* lets any other characters through.
        enabled = Pattern.compile("^.*(?=.*[0-9a-zA-Z]).*$").matcher(pw).matches();
      }
    }
    // Always set, including to false, so an enabled button turns off again when the input becomes
    // invalid.
    submitEnabled.setValue(enabled);
  }
}
