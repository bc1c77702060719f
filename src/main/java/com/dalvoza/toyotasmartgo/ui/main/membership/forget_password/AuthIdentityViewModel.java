/*
 * Drives the identity check of the forgot-password flow for one mobile number and member type,
 * both taken from the SavedStateHandle. An Sms member starts a 60-second countdown at once; any
 * other member first requests the hidden email for the mobile. Changes to the OTP type and to the
 * email or phone input are routed through a MediatorLiveData. updateSubmitEnabled derives
 * submitEnabled from the current type and its matching input. sendOtp runs two requests in order:
 * the OTP validation use case yields a token, and only a non-null token triggers the SMS OTP
 * request.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership.forget_password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;

import base.BaseViewModel;
import base.UiStateHolder;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetHidingEmailUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetOtpValidationUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendSmsOtpUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SmsOtpValidationUseCase;

import forgetpassword.AuthIdentitySourceObserver;
import forgetpassword.HidingEmailCallback;
import forgetpassword.SmsOtpSentCallback;

import java.util.concurrent.TimeUnit;

import l5.f_2;

import livedata.InputMappers;

import member.MemberType;

import observers.ForeverObservers;

import otp.OtpType;

import re.l_2;

import se.j_2;

import util.StringValidators;

public final class AuthIdentityViewModel extends BaseViewModel {
  public final GetHidingEmailUseCase hidingEmailUseCase;

  public final GetOtpValidationUseCase otpValidationUseCase;

  public final SendSmsOtpUseCase sendSmsOtpUseCase;

  public final SmsOtpValidationUseCase smsOtpValidationUseCase;

  public final MutableLiveData<MemberType> memberType;

  public final MutableLiveData<String> mobile;

  /**
   * Stays null until an OTP type is chosen. While it is null, submit stays disabled, and sendOtp
   * sends a null type value and a null target.
   */
  public final MutableLiveData<OtpType> otpTypeState;

  public final LiveData<OtpType> otpTypeLive;

  public final MutableLiveData<String> mobileInput;

  public final LiveData<String> mobileInputLive;

  /**
   * Only the input that matches the chosen OTP type is validated or sent; the other input is
   * ignored.
   */
  public final MutableLiveData<String> emailInput;

  public final MutableLiveData<String> phoneInput;

  public final MutableLiveData<String> otpInput;

  public final MutableLiveData<Boolean> submitEnabled;

  public final LiveData<Boolean> submitEnabledLive;

  /**
   * Computed from otpInput with InputMappers.OTP_VALID. It plays no part in submitEnabled, which
   * depends only on the type, email and phone.
   */
  public final LiveData<Boolean> isOtpValid;

  /**
   * Holds the seconds left, 60 down to 0, as written by CountdownObserver.
   */
  public final MutableLiveData<Integer> countdown;

  public final LiveData<Integer> countdownLive;

  /**
   * Through WhenMappings, ordinal 0 checks emailInput with isValidEmail and ordinal 1 checks
   * phoneInput with isValidPhone; any other type gives FALSE. For example, a type at ordinal 1
   * with a phone that fails isValidPhone turns submit off.
   */
  public final void updateSubmitEnabled() {
    MutableLiveData<Boolean> submitEnabled = this.submitEnabled;
    OtpType otpType = this.otpTypeState.getValue();
    Boolean enabled;
    // With no type chosen, submit stays off no matter what was typed.
    if (otpType == null) {
      enabled = Boolean.FALSE;
    } else {
      switch (AuthIdentityViewModel.WhenMappings.$EnumSwitchMapping$0[otpType.ordinal()]) {
        case 1:
          enabled = StringValidators.isValidEmail(this.emailInput.getValue());
          break;
        case 2:
          enabled = StringValidators.isValidPhone(this.phoneInput.getValue());
          break;
        default:
          enabled = Boolean.FALSE;
      }
    }

    submitEnabled.j(enabled);
  }

  /**
   * Each call subscribes a new ticker, so two calls give two streams writing to countdown. The
   * subscription is kept in compositeDisposable.
   */
  public final void startCountdown() {
    // Ticks 0..60 once per second on the main thread; the observer publishes the seconds left.
    gd.h_2<Long> ticks = gd.h_2.j(0L, 61, 0L, 1L, TimeUnit.SECONDS).m(fd.b_2.a());
    // CountdownObserver maps tick t to 60 - t, so the first tick publishes 60 and the last one,
    // tick 60, publishes 0.
    hd.c_2 disposable = yd.a_2.a(ticks, null, null, new CountdownObserver(60, this), 3);

    hd.a_2 compositeDisposable = this.compositeDisposable;
    compositeDisposable.b(disposable);
  }

  /**
   * Builds the validation request from mobile, the type's value and the matching target, then
   * launches it with OtpSendObserver receiving the token.
   */
  public final void sendOtp() {
    String mobileValue = this.mobile.getValue();
    OtpType otpType = this.otpTypeState.getValue();
    Integer otpTypeValue;
    if (otpType == null) {
      otpTypeValue = null;
    } else {
      otpTypeValue = Integer.valueOf(otpType.value);
    }

    OtpType currentOtpType = this.otpTypeState.getValue();
    String target;
    // With no type the target is null, as is the type value. Ordinal 0 sends the email input,
    // ordinal 1 sends the phone input, and other ordinals send null.
    if (currentOtpType == null) {
      target = null;
    } else {
      switch (AuthIdentityViewModel.WhenMappings.$EnumSwitchMapping$0[currentOtpType.ordinal()]) {
        case 1:
          target = this.emailInput.getValue();
          break;
        case 2:
          target = this.phoneInput.getValue();
          break;
        default:
          target = null;
      }
    }

    GetOtpValidationUseCase.Param param = new GetOtpValidationUseCase.Param(mobileValue, otpTypeValue, target);


    // Loading is set before the first request, and OtpSendObserver sets it again before the second
    // one.
    this.uiState.h(UiStateHolder.Loading.INSTANCE);

    hd.a_2 compositeDisposable = this.compositeDisposable;
    hd.c_2 disposable =
        BaseViewModel.launch$default((BaseViewModel)this, this.otpValidationUseCase.invoke(param), null, false, false, (l_2)(new OtpSendObserver()), 7, null);
    f_2.b(disposable, compositeDisposable);
  }

  public AuthIdentityViewModel(SavedStateHandle state, GetHidingEmailUseCase hidingEmailUseCase, GetOtpValidationUseCase otpValidationUseCase, SendSmsOtpUseCase sendSmsOtpUseCase, SmsOtpValidationUseCase smsOtpValidationUseCase) {
    super(state);
    MediatorLiveData mediatorData;
    this.hidingEmailUseCase = hidingEmailUseCase;
    this.otpValidationUseCase = otpValidationUseCase;
    this.sendSmsOtpUseCase = sendSmsOtpUseCase;
    this.smsOtpValidationUseCase = smsOtpValidationUseCase;
    // Looked up in state under "MemberType" and "Mobile", the same keys
    // ForgetPasswordActivity.showAuthIdentity puts in the fragment's arguments.
    this.memberType = (MutableLiveData)state.a("MemberType");
    this.mobile = (MutableLiveData)state.a("Mobile");
    this.otpTypeState = new MutableLiveData<>();
    this.otpTypeLive = (LiveData)this.otpTypeState;
    this.mobileInput = new MutableLiveData<>();
    this.mobileInputLive = (LiveData)this.mobileInput;
    this.emailInput = new MutableLiveData<>();
    this.phoneInput = new MutableLiveData<>();
    this.otpInput = new MutableLiveData<>();
    // Starts as FALSE rather than null, so submit begins disabled before any input arrives.
    this.submitEnabled = new MutableLiveData<>(Boolean.FALSE);
    this.submitEnabledLive = (LiveData)this.submitEnabled;
    this.isOtpValid = Transformations.a((LiveData)this.otpInput, InputMappers.OTP_VALID);
    // The mediator is held only in this local variable and is never exposed. It routes changes of
    // otpTypeLive, emailInput and phoneInput into AuthIdentitySourceObserver instances tagged 0, 1
    // and 2.
    mediatorData = new MediatorLiveData();
    this.countdown = new MutableLiveData<>();
    this.countdownLive = (LiveData)this.countdown;
    // A null member type is not an Sms instance, so it takes the hidden-email branch.
    if (this.memberType.getValue() instanceof MemberType.Sms) {
      this.startCountdown();
    } else {
      GetHidingEmailUseCase hidingEmail = this.hidingEmailUseCase;
      String mobileValue = this.mobile.getValue();
      GetHidingEmailUseCase.Param param = new GetHidingEmailUseCase.Param(mobileValue);

      // The request carries only the mobile number, and its result goes to HidingEmailCallback,
      // which holds this view model.
      hd.c_2 disposable =
          BaseViewModel.launch$default((BaseViewModel)this, hidingEmail.invoke(param), null, false, false, (l_2)(new HidingEmailCallback(this)), 7, null);
      hd.a_2 compositeDisposable = this.compositeDisposable;
      compositeDisposable.b(disposable);
    }

    mediatorData.addSource((LiveData)this.otpTypeLive, new AuthIdentitySourceObserver(this, 0));
    mediatorData.addSource((LiveData)this.emailInput, new AuthIdentitySourceObserver(this, 1));
    mediatorData.addSource((LiveData)this.phoneInput, new AuthIdentitySourceObserver(this, 2));
    mediatorData.f(ForeverObservers.AUTH_IDENTITY);
  }

  /**
   * Receives the token from the validation step. A null token ends the flow here, with no SMS
   * request and no change to uiState.
   */
  final class OtpSendObserver extends j_2 implements l_2 {
    @Override
    public Object invoke(Object value) {
      String token = (String)value;
      String mobileValue;
      if (token != null) {
        AuthIdentityViewModel model = AuthIdentityViewModel.this;
        mobileValue = model.mobile.getValue();
        // The SMS request reuses mobile and passes the validation token as its third argument.
        SendSmsOtpUseCase.Param param = new SendSmsOtpUseCase.Param(mobileValue, 2, token);

        model.uiState.h(UiStateHolder.Loading.INSTANCE);

        hd.c_2 disposable =
            BaseViewModel.launch$default((BaseViewModel)model, model.sendSmsOtpUseCase.invoke(param), null, false, false, (l_2)(new SmsOtpSentCallback(model)), 7, null);

        hd.a_2 compositeDisposable = model.compositeDisposable;
        compositeDisposable.b(disposable);
      }

      return ge.l_2.a;
    }

    OtpSendObserver() {
      super(1);
    }
  }

  // Maps OtpType ordinals to the cases used in the switches above.
  public static final class WhenMappings {
    /**
     * Indexed by OtpType ordinal: entry 0 holds 1 and entry 1 holds 2. Any further ordinal keeps
     * Java's default 0, which matches no case and falls to default. The array is sized by
     * values().length, so every ordinal is a valid index.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
      int[] mapping = new int[OtpType.values().length];
      mapping[0] = 1;
      mapping[1] = 2;
      $EnumSwitchMapping$0 = mapping;
    }
  }
}
