package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.order.CheckOrderSameCarUseCase;

import b6.InjectProvider;

import v5.Factory;

/**
 * Builds OrdererInformationViewModel from three providers. Every get() call constructs a new view
 * model.
 */
public final class OrdererInformationViewModel_Factory implements Factory<OrdererInformationViewModel> {
  private final InjectProvider<SavedStateHandle> stateProvider;

  private final InjectProvider<GetUserProfileUseCase> getUserProfileUseCaseProvider;

  private final InjectProvider<CheckOrderSameCarUseCase> checkOrderSameCarUseCaseProvider;

  public OrdererInformationViewModel_Factory(InjectProvider<SavedStateHandle> stateProvider,
      InjectProvider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      InjectProvider<CheckOrderSameCarUseCase> checkOrderSameCarUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getUserProfileUseCaseProvider = getUserProfileUseCaseProvider;
    this.checkOrderSameCarUseCaseProvider = checkOrderSameCarUseCaseProvider;
  }

  /**
   * The providers are read in constructor order: state, user profile, same-car check. A provider
   * that throws stops construction.
   */
  @Override
  public OrdererInformationViewModel get() {
    return newInstance(stateProvider.get(), getUserProfileUseCaseProvider.get(), checkOrderSameCarUseCaseProvider.get());
  }

  public static OrdererInformationViewModel_Factory create(InjectProvider<SavedStateHandle> stateProvider,
      InjectProvider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      InjectProvider<CheckOrderSameCarUseCase> checkOrderSameCarUseCaseProvider) {
    return new OrdererInformationViewModel_Factory(stateProvider, getUserProfileUseCaseProvider, checkOrderSameCarUseCaseProvider);
  }

  /**
   * Static path that skips the providers. The order must match the OrdererInformationViewModel
   * constructor.
   */
  public static OrdererInformationViewModel newInstance(SavedStateHandle state,
      GetUserProfileUseCase getUserProfileUseCase,
      CheckOrderSameCarUseCase checkOrderSameCarUseCase) {
    return new OrdererInformationViewModel(state, getUserProfileUseCase, checkOrderSameCarUseCase);
  }
}
