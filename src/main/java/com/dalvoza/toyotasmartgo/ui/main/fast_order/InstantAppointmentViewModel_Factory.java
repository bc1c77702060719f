/*
 * Builds an InstantAppointmentViewModel from three providers: an OTP-sending use case, an
 * instant-appointment reservation use case and a SavedStateHandle. On every get() call it asks
 * each provider for a value and passes the three to newInstance, which calls the constructor.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendOtpUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.ReserveInstantAppointmentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstantAppointmentViewModel_Factory implements Factory {
  /**
   * The providers are untyped, and get() casts what each returns. A provider of the wrong type
   * therefore fails there with ClassCastException.
   */
  private final Provider sendOtpUseCaseProvider;

  private final Provider reserveInstantAppointmentUseCaseProvider;

  private final Provider stateProvider;

  public InstantAppointmentViewModel_Factory(Provider sendOtpUseCaseProvider,
      Provider reserveInstantAppointmentUseCaseProvider,
      Provider stateProvider) {
    this.sendOtpUseCaseProvider = sendOtpUseCaseProvider;
    this.reserveInstantAppointmentUseCaseProvider = reserveInstantAppointmentUseCaseProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public InstantAppointmentViewModel get() {
    return newInstance((SendOtpUseCase) sendOtpUseCaseProvider.get(), (ReserveInstantAppointmentUseCase) reserveInstantAppointmentUseCaseProvider.get(), (SavedStateHandle) stateProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public static InstantAppointmentViewModel_Factory create(
      Provider sendOtpUseCaseProvider,
      Provider reserveInstantAppointmentUseCaseProvider,
      Provider stateProvider) {
    return new InstantAppointmentViewModel_Factory(sendOtpUseCaseProvider, reserveInstantAppointmentUseCaseProvider, stateProvider);
  }

  public static InstantAppointmentViewModel newInstance(SendOtpUseCase sendOtpUseCase,
      ReserveInstantAppointmentUseCase reserveInstantAppointmentUseCase, SavedStateHandle state) {
    return new InstantAppointmentViewModel(sendOtpUseCase, reserveInstantAppointmentUseCase, state);
  }
}
