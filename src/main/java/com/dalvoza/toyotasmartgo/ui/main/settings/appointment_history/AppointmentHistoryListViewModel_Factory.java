package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history;

import androidx.lifecycle.O_2;

import com.dalvoza.toyotasmartgo.domain.use_case.appointment_history.GetAppointmentHistoryListUseCase;

import dagger.internal.Factory;

/**
 * Builds the list view model from a state provider and a use-case provider. Both are asked again
 * on every get().
 */
public final class AppointmentHistoryListViewModel_Factory implements Factory<AppointmentHistoryListViewModel> {
  private final b6.a_2 stateProvider;

  private final b6.a_2 getAppointmentHistoryListUseCaseProvider;

  public AppointmentHistoryListViewModel_Factory(b6.a_2 stateProvider,
      b6.a_2 getAppointmentHistoryListUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getAppointmentHistoryListUseCaseProvider = getAppointmentHistoryListUseCaseProvider;
  }

  @Override
  public AppointmentHistoryListViewModel get() {
    // The casts assume the providers give O_2 and GetAppointmentHistoryListUseCase. A mismatch
    // throws ClassCastException here.
    return newInstance((O_2) stateProvider.get(), (GetAppointmentHistoryListUseCase) getAppointmentHistoryListUseCaseProvider.get());
  }

  public static AppointmentHistoryListViewModel_Factory create(
      b6.a_2 stateProvider,
      b6.a_2 getAppointmentHistoryListUseCaseProvider) {
    return new AppointmentHistoryListViewModel_Factory(stateProvider, getAppointmentHistoryListUseCaseProvider);
  }

  public static AppointmentHistoryListViewModel newInstance(O_2 state,
      GetAppointmentHistoryListUseCase getAppointmentHistoryListUseCase) {
    return new AppointmentHistoryListViewModel(state, getAppointmentHistoryListUseCase);
  }
}
