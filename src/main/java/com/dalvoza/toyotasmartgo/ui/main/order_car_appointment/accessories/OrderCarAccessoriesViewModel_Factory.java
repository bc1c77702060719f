package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories;

import androidx.lifecycle.SavedStateHandle;

import v5.c_2;

/**
 * Every get() reads the SavedStateHandle from its provider again and builds a new view model, so
 * no instance is cached here.
 */
public final class OrderCarAccessoriesViewModel_Factory implements c_2 {
  private final b6.a_2 stateProvider;

  public OrderCarAccessoriesViewModel_Factory(b6.a_2 stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public OrderCarAccessoriesViewModel get() {
    return newInstance((SavedStateHandle) stateProvider.get());
  }

  public static OrderCarAccessoriesViewModel_Factory create(
      b6.a_2 stateProvider) {
    return new OrderCarAccessoriesViewModel_Factory(stateProvider);
  }

  public static OrderCarAccessoriesViewModel newInstance(SavedStateHandle state) {
    return new OrderCarAccessoriesViewModel(state);
  }
}
