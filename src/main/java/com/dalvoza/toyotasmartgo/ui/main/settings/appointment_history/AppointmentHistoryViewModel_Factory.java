/*
 * Dagger factory for AppointmentHistoryViewModel. It holds a provider for the saved state handle
 * and one for the info use case. Each get resolves both and builds a fresh ViewModel through
 * newInstance.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.appointment_history.GetAppointmentHistoryInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentHistoryViewModel_Factory implements Factory<AppointmentHistoryViewModel> {
  private final Provider stateProvider;

  private final Provider getAppointmentHistoryInfoUseCaseProvider;

  /**
   * Keeps the providers unresolved; dependencies are first requested when get runs.
   */
  public AppointmentHistoryViewModel_Factory(Provider stateProvider,
      Provider getAppointmentHistoryInfoUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getAppointmentHistoryInfoUseCaseProvider = getAppointmentHistoryInfoUseCaseProvider;
  }

  @Override
  public AppointmentHistoryViewModel get() {
    // The casts assume SavedStateHandle and GetAppointmentHistoryInfoUseCase. A mismatch throws
    // ClassCastException here.
    return newInstance((SavedStateHandle) stateProvider.get(), (GetAppointmentHistoryInfoUseCase) getAppointmentHistoryInfoUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call, built from the two providers in constructor order.
   */
  public static AppointmentHistoryViewModel_Factory create(Provider stateProvider,
      Provider getAppointmentHistoryInfoUseCaseProvider) {
    return new AppointmentHistoryViewModel_Factory(stateProvider, getAppointmentHistoryInfoUseCaseProvider);
  }

  /**
   * Calls the constructor directly with arguments the caller has already resolved.
   */
  public static AppointmentHistoryViewModel newInstance(SavedStateHandle state,
      GetAppointmentHistoryInfoUseCase getAppointmentHistoryInfoUseCase) {
    return new AppointmentHistoryViewModel(state, getAppointmentHistoryInfoUseCase);
  }
}
