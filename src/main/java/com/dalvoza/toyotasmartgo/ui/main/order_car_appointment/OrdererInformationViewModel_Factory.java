/*
 * Builds OrdererInformationViewModel instances from three providers: a SavedStateHandle, a
 * GetUserProfileUseCase and a CheckOrderSameCarUseCase. create and the constructor only store the
 * providers. get resolves one value from each, left to right, and passes them to newInstance,
 * which alone invokes the view model constructor.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.order.CheckOrderSameCarUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrdererInformationViewModel_Factory implements Factory<OrdererInformationViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider;

  private final Provider<CheckOrderSameCarUseCase> checkOrderSameCarUseCaseProvider;

  public OrdererInformationViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      Provider<CheckOrderSameCarUseCase> checkOrderSameCarUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getUserProfileUseCaseProvider = getUserProfileUseCaseProvider;
    this.checkOrderSameCarUseCaseProvider = checkOrderSameCarUseCaseProvider;
  }

  /**
   * Returns a new view model per call; whether the use cases are shared between view models
   * depends on the providers, not on this class.
   */
  @Override
  public OrdererInformationViewModel get() {
    return newInstance(stateProvider.get(), getUserProfileUseCaseProvider.get(), checkOrderSameCarUseCaseProvider.get());
  }

  public static OrdererInformationViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      Provider<CheckOrderSameCarUseCase> checkOrderSameCarUseCaseProvider) {
    return new OrdererInformationViewModel_Factory(stateProvider, getUserProfileUseCaseProvider, checkOrderSameCarUseCaseProvider);
  }

  /**
   * Usable directly when the three dependencies are already at hand, skipping the providers.
   */
  public static OrdererInformationViewModel newInstance(SavedStateHandle state,
      GetUserProfileUseCase getUserProfileUseCase,
      CheckOrderSameCarUseCase checkOrderSameCarUseCase) {
    return new OrdererInformationViewModel(state, getUserProfileUseCase, checkOrderSameCarUseCase);
  }
}
