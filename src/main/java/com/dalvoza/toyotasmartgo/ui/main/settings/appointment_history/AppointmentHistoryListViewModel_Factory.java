/*
 * Dagger factory for AppointmentHistoryListViewModel. It holds one provider for the saved state
 * handle and one for the list use case. On each get it pulls a value from both and builds a new
 * ViewModel through newInstance.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.appointment_history.GetAppointmentHistoryListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentHistoryListViewModel_Factory implements Factory<AppointmentHistoryListViewModel> {
  private final Provider stateProvider;

  private final Provider getAppointmentHistoryListUseCaseProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get.
   */
  public AppointmentHistoryListViewModel_Factory(Provider stateProvider,
      Provider getAppointmentHistoryListUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getAppointmentHistoryListUseCaseProvider = getAppointmentHistoryListUseCaseProvider;
  }

  @Override
  public AppointmentHistoryListViewModel get() {
    // The casts assume the providers give SavedStateHandle and GetAppointmentHistoryListUseCase. A mismatch
    // throws ClassCastException here.
    return newInstance((SavedStateHandle) stateProvider.get(), (GetAppointmentHistoryListUseCase) getAppointmentHistoryListUseCaseProvider.get());
  }

  /**
   * Static entry point that returns a new factory on each call, wrapping the two providers in this
   * order.
   */
  public static AppointmentHistoryListViewModel_Factory create(
      Provider stateProvider,
      Provider getAppointmentHistoryListUseCaseProvider) {
    return new AppointmentHistoryListViewModel_Factory(stateProvider, getAppointmentHistoryListUseCaseProvider);
  }

  /**
   * Builds the ViewModel from already-resolved arguments, bypassing the providers entirely.
   */
  public static AppointmentHistoryListViewModel newInstance(SavedStateHandle state,
      GetAppointmentHistoryListUseCase getAppointmentHistoryListUseCase) {
    return new AppointmentHistoryListViewModel(state, getAppointmentHistoryListUseCase);
  }
}
