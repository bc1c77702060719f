/*
 * Keeps the reset-password form state and decides whether the new password can be submitted.
 * Mobile and OtpId come from the SavedStateHandle, and the two password fields are plain LiveData
 * that feed a mediator. verifyPasswords compares them, sets submitEnabled and passes a
 * ValidationResult to stateSubject.h.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership.forget_password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.R;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.ResetPasswordUseCase;

import kotlin.jvm.internal.Intrinsics;

import validation.StringValidators;

import resetpassword.PasswordWatcher;

import form.ValidationResult;

import base.BaseViewModel;

public final class ResetPasswordViewModel extends BaseViewModel {
  public final ResetPasswordUseCase resetPasswordUseCase;

  public final MutableLiveData<String> mobile;
  public final MutableLiveData<String> otpId;
  public final MutableLiveData<String> password;
  public final MutableLiveData<String> confirmPassword;

  public final MutableLiveData<Boolean> submitEnabled;
  public final LiveData<Boolean> submitEnabledLive;

  public ResetPasswordViewModel(
      SavedStateHandle state,
      ResetPasswordUseCase resetPasswordUseCase
  ) {
    super(state);
    this.resetPasswordUseCase = resetPasswordUseCase;
    // getLiveData ties these fields to the saved-state keys "Mobile" and "OtpId", so values placed
    // under those keys, or restored after recreation, appear here.
    mobile = state.getLiveData("Mobile");
    otpId = state.getLiveData("OtpId");
    password = new MutableLiveData<>();
    confirmPassword = new MutableLiveData<>();
    submitEnabled = new MutableLiveData<>();
    submitEnabledLive = submitEnabled;
    MediatorLiveData<String> source = new MediatorLiveData<>();
    source.addSource(this.password, new PasswordWatcher(this, 0));
    source.addSource(this.confirmPassword, new PasswordWatcher(this, 1));
    // A MediatorLiveData listens to its sources only while it has an active observer, so this
    // empty observer keeps both PasswordWatcher callbacks running.
    source.observeForever(t -> {
    });
  }

  public final void verifyPasswords() {
    boolean booleanValue = StringValidators.isValidPassword(confirmPassword.getValue());
    // True when the two entries differ. Submit therefore needs a well-formed confirmation that
    // equals the password, so "abc123" against "abc12" leaves it false.
    boolean consistent = !Intrinsics.areEqual(password.getValue(), confirmPassword.getValue());
    submitEnabled.setValue(booleanValue && !consistent);

    CharSequence value = confirmPassword.getValue();
    boolean empty = value == null || value.length() == 0;

    final ValidationResult validationResult;
    // An empty confirmation shows no error, and a mismatch is checked before format, so "abc123"
    // against "x" reports only the not-consistent string.
    if (empty) {
      validationResult = new ValidationResult(true, null);
    } else {
      if (consistent) {
        validationResult = new ValidationResult(false, R.string.sign_up_password_confirm_not_consistent);
      } else {
        if (!booleanValue) {
          validationResult = new ValidationResult(false, R.string.input_valid);
        } else {
          validationResult = new ValidationResult(true, null);
        }
      }
    }
    this.stateSubject.h(validationResult);
  }
}
