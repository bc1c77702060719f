/*
 * Builds an OtpVerificationViewModel from three providers. get takes a SavedStateHandle, a
 * VerifyOtpUseCase and a SendOtpUseCase from their providers each time it is called and passes
 * them to newInstance in constructor order. create wraps the providers into a factory, and
 * newInstance can also be called directly with values that are already built.
 */
package com.dalvoza.toyotasmartgo.ui.main.auth;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendOtpUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.VerifyOtpUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OtpVerificationViewModel_Factory implements Factory<OtpVerificationViewModel> {
  private final Provider stateProvider;

  private final Provider verifyOtpUseCaseProvider;

  private final Provider sendOtpUseCaseProvider;

  public OtpVerificationViewModel_Factory(Provider stateProvider,
      Provider verifyOtpUseCaseProvider, Provider sendOtpUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.verifyOtpUseCaseProvider = verifyOtpUseCaseProvider;
    this.sendOtpUseCaseProvider = sendOtpUseCaseProvider;
  }

  @Override
  public OtpVerificationViewModel get() {
    // The providers are raw, so each value is cast here, and a provider that returns the wrong
    // type fails with ClassCastException at this point rather than earlier.
    return newInstance((SavedStateHandle) stateProvider.get(), (VerifyOtpUseCase) verifyOtpUseCaseProvider.get(), (SendOtpUseCase) sendOtpUseCaseProvider.get());
  }

  public static OtpVerificationViewModel_Factory create(Provider stateProvider,
      Provider verifyOtpUseCaseProvider, Provider sendOtpUseCaseProvider) {
    return new OtpVerificationViewModel_Factory(stateProvider, verifyOtpUseCaseProvider, sendOtpUseCaseProvider);
  }

  public static OtpVerificationViewModel newInstance(SavedStateHandle state,
      VerifyOtpUseCase verifyOtpUseCase, SendOtpUseCase sendOtpUseCase) {
    return new OtpVerificationViewModel(state, verifyOtpUseCase, sendOtpUseCase);
  }
}
