/*
 * Builds OrderCarAppointmentResultViewModel instances for Dagger from two providers, a
 * SavedStateHandle and a GetOrderBonusActivityStatusUseCase. The constructor and the static create
 * only store the providers. get pulls one value from each provider and hands both to newInstance,
 * which is the only place the view model constructor is called, so any change to that
 * constructor's parameters needs matching edits here.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.order.GetOrderBonusActivityStatusUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderCarAppointmentResultViewModel_Factory implements Factory<OrderCarAppointmentResultViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<GetOrderBonusActivityStatusUseCase> getOrderBonusActivityStatusUseCaseProvider;

  public OrderCarAppointmentResultViewModel_Factory(
      Provider<SavedStateHandle> stateProvider,
      Provider<GetOrderBonusActivityStatusUseCase> getOrderBonusActivityStatusUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getOrderBonusActivityStatusUseCaseProvider = getOrderBonusActivityStatusUseCaseProvider;
  }

  /**
   * Each call pulls values from both providers in argument order, state first, and returns a new
   * view model; this factory caches nothing.
   */
  @Override
  public OrderCarAppointmentResultViewModel get() {
    return newInstance(stateProvider.get(), getOrderBonusActivityStatusUseCaseProvider.get());
  }

  public static OrderCarAppointmentResultViewModel_Factory create(
      Provider<SavedStateHandle> stateProvider,
      Provider<GetOrderBonusActivityStatusUseCase> getOrderBonusActivityStatusUseCaseProvider) {
    return new OrderCarAppointmentResultViewModel_Factory(stateProvider, getOrderBonusActivityStatusUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without going through
   * providers.
   */
  public static OrderCarAppointmentResultViewModel newInstance(SavedStateHandle state,
      GetOrderBonusActivityStatusUseCase getOrderBonusActivityStatusUseCase) {
    return new OrderCarAppointmentResultViewModel(state, getOrderBonusActivityStatusUseCase);
  }
}
