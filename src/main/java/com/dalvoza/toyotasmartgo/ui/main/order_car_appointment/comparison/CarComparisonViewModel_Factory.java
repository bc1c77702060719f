/*
 * Dagger factory for the comparison view model. Each get() pulls a saved-state handle, a compare
 * use case and a model-info use case from their providers and builds a new view model.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.car_model.CarModelCompareUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;

import dagger.internal.Factory;

public final class CarComparisonViewModel_Factory implements Factory<CarComparisonViewModel> {
  /**
   * These are raw Provider fields, so each value is cast in get(). A provider passed in the wrong
   * position compiles but fails at that cast.
   */
  private final Provider stateProvider;

  private final Provider carModelCompareUseCaseProvider;

  private final Provider getCarModelInfoUseCaseProvider;

  public CarComparisonViewModel_Factory(Provider stateProvider,
      Provider carModelCompareUseCaseProvider,
      Provider getCarModelInfoUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.carModelCompareUseCaseProvider = carModelCompareUseCaseProvider;
    this.getCarModelInfoUseCaseProvider = getCarModelInfoUseCaseProvider;
  }

  @Override
  public CarComparisonViewModel get() {
    return newInstance((SavedStateHandle) stateProvider.get(), (CarModelCompareUseCase) carModelCompareUseCaseProvider.get(), (GetCarModelInfoUseCase) getCarModelInfoUseCaseProvider.get());
  }

  public static CarComparisonViewModel_Factory create(Provider stateProvider,
      Provider carModelCompareUseCaseProvider,
      Provider getCarModelInfoUseCaseProvider) {
    // Only stores the providers; none is called before get().
    return new CarComparisonViewModel_Factory(stateProvider, carModelCompareUseCaseProvider, getCarModelInfoUseCaseProvider);
  }

  public static CarComparisonViewModel newInstance(SavedStateHandle state,
      CarModelCompareUseCase carModelCompareUseCase,
      GetCarModelInfoUseCase getCarModelInfoUseCase) {
    // Builds directly from ready dependencies, without touching any provider.
    return new CarComparisonViewModel(state, carModelCompareUseCase, getCarModelInfoUseCase);
  }
}
