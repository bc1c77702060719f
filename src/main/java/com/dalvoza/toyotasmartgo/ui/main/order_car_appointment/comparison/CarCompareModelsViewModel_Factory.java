package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelFilterListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelSearchRecordUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.SaveCarModelSearchRecordUseCase;

import v5.c_2;

/**
 * There is one provider per constructor argument. get() pulls a fresh value from each one and
 * builds a new view model on every call.
 */
public final class CarCompareModelsViewModel_Factory implements c_2 {
  private final b6.a_2 stateProvider;

  private final b6.a_2 getCarModelListUseCaseProvider;

  private final b6.a_2 getCarModelFilterListUseCaseProvider;

  private final b6.a_2 getCarModelSearchRecordUseCaseProvider;

  private final b6.a_2 saveCarModelSearchRecordUseCaseProvider;

  private final b6.a_2 getCarModelInfoUseCaseProvider;

  /**
   * Providers arrive in the same order as the newInstance parameters, and create() forwards them
   * unchanged.
   */
  public CarCompareModelsViewModel_Factory(b6.a_2 stateProvider,
      b6.a_2 getCarModelListUseCaseProvider,
      b6.a_2 getCarModelFilterListUseCaseProvider,
      b6.a_2 getCarModelSearchRecordUseCaseProvider,
      b6.a_2 saveCarModelSearchRecordUseCaseProvider,
      b6.a_2 getCarModelInfoUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getCarModelListUseCaseProvider = getCarModelListUseCaseProvider;
    this.getCarModelFilterListUseCaseProvider = getCarModelFilterListUseCaseProvider;
    this.getCarModelSearchRecordUseCaseProvider = getCarModelSearchRecordUseCaseProvider;
    this.saveCarModelSearchRecordUseCaseProvider = saveCarModelSearchRecordUseCaseProvider;
    this.getCarModelInfoUseCaseProvider = getCarModelInfoUseCaseProvider;
  }

  @Override
  public CarCompareModelsViewModel get() {
    // The six casts must stay aligned with the constructor's parameter order. A provider in the
    // wrong slot fails only at runtime, with a ClassCastException.
    return newInstance((SavedStateHandle) stateProvider.get(), (GetCarModelListUseCase) getCarModelListUseCaseProvider.get(), (GetCarModelFilterListUseCase) getCarModelFilterListUseCaseProvider.get(), (GetCarModelSearchRecordUseCase) getCarModelSearchRecordUseCaseProvider.get(), (SaveCarModelSearchRecordUseCase) saveCarModelSearchRecordUseCaseProvider.get(), (GetCarModelInfoUseCase) getCarModelInfoUseCaseProvider.get());
  }

  public static CarCompareModelsViewModel_Factory create(b6.a_2 stateProvider,
      b6.a_2 getCarModelListUseCaseProvider,
      b6.a_2 getCarModelFilterListUseCaseProvider,
      b6.a_2 getCarModelSearchRecordUseCaseProvider,
      b6.a_2 saveCarModelSearchRecordUseCaseProvider,
      b6.a_2 getCarModelInfoUseCaseProvider) {
    return new CarCompareModelsViewModel_Factory(stateProvider, getCarModelListUseCaseProvider, getCarModelFilterListUseCaseProvider, getCarModelSearchRecordUseCaseProvider, saveCarModelSearchRecordUseCaseProvider, getCarModelInfoUseCaseProvider);
  }

  public static CarCompareModelsViewModel newInstance(SavedStateHandle state,
      GetCarModelListUseCase getCarModelListUseCase,
      GetCarModelFilterListUseCase getCarModelFilterListUseCase,
      GetCarModelSearchRecordUseCase getCarModelSearchRecordUseCase,
      SaveCarModelSearchRecordUseCase saveCarModelSearchRecordUseCase,
      GetCarModelInfoUseCase getCarModelInfoUseCase) {
    // This builds the view model directly from resolved dependencies, without going through any
    // provider.
    return new CarCompareModelsViewModel(state, getCarModelListUseCase, getCarModelFilterListUseCase, getCarModelSearchRecordUseCase, saveCarModelSearchRecordUseCase, getCarModelInfoUseCase);
  }
}
