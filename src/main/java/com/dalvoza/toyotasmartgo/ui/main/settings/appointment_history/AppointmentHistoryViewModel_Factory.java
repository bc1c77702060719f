package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history;

import androidx.lifecycle.O_2;

import com.dalvoza.toyotasmartgo.domain.use_case.appointment_history.GetAppointmentHistoryInfoUseCase;

import dagger.internal.Factory;

/**
 * Builds the detail view model from a state provider and a use-case provider. Both are asked again
 * on every get().
 */
public final class AppointmentHistoryViewModel_Factory implements Factory<AppointmentHistoryViewModel> {
  private final b6.a_2 stateProvider;

  private final b6.a_2 getAppointmentHistoryInfoUseCaseProvider;

  public AppointmentHistoryViewModel_Factory(b6.a_2 stateProvider,
      b6.a_2 getAppointmentHistoryInfoUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getAppointmentHistoryInfoUseCaseProvider = getAppointmentHistoryInfoUseCaseProvider;
  }

  @Override
  public AppointmentHistoryViewModel get() {
    // The casts assume O_2 and GetAppointmentHistoryInfoUseCase. A mismatch throws
    // ClassCastException here.
    return newInstance((O_2) stateProvider.get(), (GetAppointmentHistoryInfoUseCase) getAppointmentHistoryInfoUseCaseProvider.get());
  }

  public static AppointmentHistoryViewModel_Factory create(b6.a_2 stateProvider,
      b6.a_2 getAppointmentHistoryInfoUseCaseProvider) {
    return new AppointmentHistoryViewModel_Factory(stateProvider, getAppointmentHistoryInfoUseCaseProvider);
  }

  public static AppointmentHistoryViewModel newInstance(O_2 state,
      GetAppointmentHistoryInfoUseCase getAppointmentHistoryInfoUseCase) {
    return new AppointmentHistoryViewModel(state, getAppointmentHistoryInfoUseCase);
  }
}
