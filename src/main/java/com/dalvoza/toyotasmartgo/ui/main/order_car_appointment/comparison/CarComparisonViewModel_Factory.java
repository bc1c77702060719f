package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.car_model.CarModelCompareUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;

import v5.c_2;

/**
 * Each get() resolves all three providers again and returns a new view model.
 */
public final class CarComparisonViewModel_Factory implements c_2 {
  private final b6.a_2 stateProvider;

  private final b6.a_2 carModelCompareUseCaseProvider;

  private final b6.a_2 getCarModelInfoUseCaseProvider;

  public CarComparisonViewModel_Factory(b6.a_2 stateProvider,
      b6.a_2 carModelCompareUseCaseProvider,
      b6.a_2 getCarModelInfoUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.carModelCompareUseCaseProvider = carModelCompareUseCaseProvider;
    this.getCarModelInfoUseCaseProvider = getCarModelInfoUseCaseProvider;
  }

  @Override
  public CarComparisonViewModel get() {
    // The casts follow the constructor order: state, compare use case, info use case. A mismatched
    // provider fails only at runtime.
    return newInstance((SavedStateHandle) stateProvider.get(), (CarModelCompareUseCase) carModelCompareUseCaseProvider.get(), (GetCarModelInfoUseCase) getCarModelInfoUseCaseProvider.get());
  }

  public static CarComparisonViewModel_Factory create(b6.a_2 stateProvider,
      b6.a_2 carModelCompareUseCaseProvider,
      b6.a_2 getCarModelInfoUseCaseProvider) {
    return new CarComparisonViewModel_Factory(stateProvider, carModelCompareUseCaseProvider, getCarModelInfoUseCaseProvider);
  }

  public static CarComparisonViewModel newInstance(SavedStateHandle state,
      CarModelCompareUseCase carModelCompareUseCase,
      GetCarModelInfoUseCase getCarModelInfoUseCase) {
    return new CarComparisonViewModel(state, carModelCompareUseCase, getCarModelInfoUseCase);
  }
}
