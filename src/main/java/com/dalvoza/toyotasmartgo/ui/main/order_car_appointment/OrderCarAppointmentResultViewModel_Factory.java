package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.order.GetOrderBonusActivityStatusUseCase;

import b6.InjectProvider;

import v5.Factory;

/**
 * Builds OrderCarAppointmentResultViewModel from two providers. Every get() call constructs a new
 * view model; nothing is cached here.
 */
public final class OrderCarAppointmentResultViewModel_Factory implements Factory<OrderCarAppointmentResultViewModel> {
  private final InjectProvider<SavedStateHandle> stateProvider;

  private final InjectProvider<GetOrderBonusActivityStatusUseCase> getOrderBonusActivityStatusUseCaseProvider;

  public OrderCarAppointmentResultViewModel_Factory(
      InjectProvider<SavedStateHandle> stateProvider,
      InjectProvider<GetOrderBonusActivityStatusUseCase> getOrderBonusActivityStatusUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getOrderBonusActivityStatusUseCaseProvider = getOrderBonusActivityStatusUseCaseProvider;
  }

  /**
   * Both providers are read on each call, in constructor order. If either one throws, no view
   * model is created.
   */
  @Override
  public OrderCarAppointmentResultViewModel get() {
    return newInstance(stateProvider.get(), getOrderBonusActivityStatusUseCaseProvider.get());
  }

  public static OrderCarAppointmentResultViewModel_Factory create(
      InjectProvider<SavedStateHandle> stateProvider,
      InjectProvider<GetOrderBonusActivityStatusUseCase> getOrderBonusActivityStatusUseCaseProvider) {
    return new OrderCarAppointmentResultViewModel_Factory(stateProvider, getOrderBonusActivityStatusUseCaseProvider);
  }

  /**
   * Static path that skips the providers. The argument order must match the
   * OrderCarAppointmentResultViewModel constructor.
   */
  public static OrderCarAppointmentResultViewModel newInstance(SavedStateHandle state,
      GetOrderBonusActivityStatusUseCase getOrderBonusActivityStatusUseCase) {
    return new OrderCarAppointmentResultViewModel(state, getOrderBonusActivityStatusUseCase);
  }
}
