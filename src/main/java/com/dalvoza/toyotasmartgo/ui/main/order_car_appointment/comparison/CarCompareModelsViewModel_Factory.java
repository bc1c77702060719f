/*
 * Dagger factory that builds the compare-models view model from a saved-state handle and five
 * car-model use cases, each taken from its own Provider. get() asks every provider once per call,
 * so each call yields a new view model. create() only wraps the providers, while newInstance()
 * builds directly from ready dependencies.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelFilterListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelSearchRecordUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.SaveCarModelSearchRecordUseCase;

import dagger.internal.Factory;

public final class CarCompareModelsViewModel_Factory implements Factory<CarCompareModelsViewModel> {
  /**
   * The providers are raw types, so their position in the constructor and in create() alone
   * decides which dependency each one supplies.
   */
  private final Provider stateProvider;

  private final Provider getCarModelListUseCaseProvider;

  private final Provider getCarModelFilterListUseCaseProvider;

  private final Provider getCarModelSearchRecordUseCaseProvider;

  private final Provider saveCarModelSearchRecordUseCaseProvider;

  private final Provider getCarModelInfoUseCaseProvider;

  /**
   * Arguments are bound by position. Passing two providers in the wrong order still compiles, and
   * the mismatch shows up only at runtime, in the casts inside get().
   */
  public CarCompareModelsViewModel_Factory(Provider stateProvider,
      Provider getCarModelListUseCaseProvider,
      Provider getCarModelFilterListUseCaseProvider,
      Provider getCarModelSearchRecordUseCaseProvider,
      Provider saveCarModelSearchRecordUseCaseProvider,
      Provider getCarModelInfoUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getCarModelListUseCaseProvider = getCarModelListUseCaseProvider;
    this.getCarModelFilterListUseCaseProvider = getCarModelFilterListUseCaseProvider;
    this.getCarModelSearchRecordUseCaseProvider = getCarModelSearchRecordUseCaseProvider;
    this.saveCarModelSearchRecordUseCaseProvider = saveCarModelSearchRecordUseCaseProvider;
    this.getCarModelInfoUseCaseProvider = getCarModelInfoUseCaseProvider;
  }

  @Override
  public CarCompareModelsViewModel get() {
    // Providers are called left to right in parameter order. Whether each call builds a new
    // dependency or reuses one depends on that dependency's binding.
    return newInstance((SavedStateHandle) stateProvider.get(), (GetCarModelListUseCase) getCarModelListUseCaseProvider.get(), (GetCarModelFilterListUseCase) getCarModelFilterListUseCaseProvider.get(), (GetCarModelSearchRecordUseCase) getCarModelSearchRecordUseCaseProvider.get(), (SaveCarModelSearchRecordUseCase) saveCarModelSearchRecordUseCaseProvider.get(), (GetCarModelInfoUseCase) getCarModelInfoUseCaseProvider.get());
  }

  public static CarCompareModelsViewModel_Factory create(Provider stateProvider,
      Provider getCarModelListUseCaseProvider,
      Provider getCarModelFilterListUseCaseProvider,
      Provider getCarModelSearchRecordUseCaseProvider,
      Provider saveCarModelSearchRecordUseCaseProvider,
      Provider getCarModelInfoUseCaseProvider) {
    // Only stores the providers; none of them is called until get().
    return new CarCompareModelsViewModel_Factory(stateProvider, getCarModelListUseCaseProvider, getCarModelFilterListUseCaseProvider, getCarModelSearchRecordUseCaseProvider, saveCarModelSearchRecordUseCaseProvider, getCarModelInfoUseCaseProvider);
  }

  /**
   * Used when all dependencies are already at hand; it bypasses the providers entirely.
   */
  public static CarCompareModelsViewModel newInstance(SavedStateHandle state,
      GetCarModelListUseCase getCarModelListUseCase,
      GetCarModelFilterListUseCase getCarModelFilterListUseCase,
      GetCarModelSearchRecordUseCase getCarModelSearchRecordUseCase,
      SaveCarModelSearchRecordUseCase saveCarModelSearchRecordUseCase,
      GetCarModelInfoUseCase getCarModelInfoUseCase) {
    return new CarCompareModelsViewModel(state, getCarModelListUseCase, getCarModelFilterListUseCase, getCarModelSearchRecordUseCase, saveCarModelSearchRecordUseCase, getCarModelInfoUseCase);
  }
}
