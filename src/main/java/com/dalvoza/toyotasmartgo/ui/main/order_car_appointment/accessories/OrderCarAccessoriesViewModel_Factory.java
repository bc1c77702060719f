/*
 * Dagger factory for the accessories view model. Each get() reads a handle from the provider and
 * builds a new view model, while newInstance builds one from a handle already in hand.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderCarAccessoriesViewModel_Factory implements Factory<OrderCarAccessoriesViewModel> {
  private final Provider stateProvider;

  public OrderCarAccessoriesViewModel_Factory(Provider stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public OrderCarAccessoriesViewModel get() {
    // The raw Provider result is cast here, so a provider that yields another type fails at
    // runtime.
    return newInstance((SavedStateHandle) stateProvider.get());
  }

  public static OrderCarAccessoriesViewModel_Factory create(
      Provider stateProvider) {
    return new OrderCarAccessoriesViewModel_Factory(stateProvider);
  }

  public static OrderCarAccessoriesViewModel newInstance(SavedStateHandle state) {
    return new OrderCarAccessoriesViewModel(state);
  }
}
