/*
 * Builds a CarModelViewModel from five providers: a SavedStateHandle and four car-model use cases
 * for the list, the filter list, reading search records and saving search records. get takes one
 * value from each provider each time it is called and passes them to newInstance in that fixed
 * order. create wraps the providers into a factory instance, and newInstance can also be called
 * directly when all five values are already built. The interface is implemented raw, so callers
 * see get's declared CarModelViewModel type only through this class.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelFilterListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelSearchRecordUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.SaveCarModelSearchRecordUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CarModelViewModel_Factory implements Factory {
  /**
   * Every provider field is raw, so the type of each value is checked only when get casts it.
   */
  private final Provider stateProvider;

  private final Provider getCarModelListUseCaseProvider;

  private final Provider getCarModelFilterListUseCaseProvider;

  private final Provider getCarModelSearchRecordUseCaseProvider;

  private final Provider saveCarModelSearchRecordUseCaseProvider;

  public CarModelViewModel_Factory(Provider stateProvider,
      Provider getCarModelListUseCaseProvider,
      Provider getCarModelFilterListUseCaseProvider,
      Provider getCarModelSearchRecordUseCaseProvider,
      Provider saveCarModelSearchRecordUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getCarModelListUseCaseProvider = getCarModelListUseCaseProvider;
    this.getCarModelFilterListUseCaseProvider = getCarModelFilterListUseCaseProvider;
    this.getCarModelSearchRecordUseCaseProvider = getCarModelSearchRecordUseCaseProvider;
    this.saveCarModelSearchRecordUseCaseProvider = saveCarModelSearchRecordUseCaseProvider;
  }

  @Override
  public CarModelViewModel get() {
    // Argument order must match CarModelViewModel's constructor: state, list, filter list,
    // search-record read, search-record save. Swapping two use cases of different types fails with
    // ClassCastException here.
    return newInstance((SavedStateHandle) stateProvider.get(), (GetCarModelListUseCase) getCarModelListUseCaseProvider.get(), (GetCarModelFilterListUseCase) getCarModelFilterListUseCaseProvider.get(), (GetCarModelSearchRecordUseCase) getCarModelSearchRecordUseCaseProvider.get(), (SaveCarModelSearchRecordUseCase) saveCarModelSearchRecordUseCaseProvider.get());
  }

  public static CarModelViewModel_Factory create(Provider stateProvider,
      Provider getCarModelListUseCaseProvider,
      Provider getCarModelFilterListUseCaseProvider,
      Provider getCarModelSearchRecordUseCaseProvider,
      Provider saveCarModelSearchRecordUseCaseProvider) {
    // Makes a new factory on every call; the providers are stored and not called until get runs.
    return new CarModelViewModel_Factory(stateProvider, getCarModelListUseCaseProvider, getCarModelFilterListUseCaseProvider, getCarModelSearchRecordUseCaseProvider, saveCarModelSearchRecordUseCaseProvider);
  }

  public static CarModelViewModel newInstance(SavedStateHandle state,
      GetCarModelListUseCase getCarModelListUseCase,
      GetCarModelFilterListUseCase getCarModelFilterListUseCase,
      GetCarModelSearchRecordUseCase getCarModelSearchRecordUseCase,
      SaveCarModelSearchRecordUseCase saveCarModelSearchRecordUseCase) {
    return new CarModelViewModel(state, getCarModelListUseCase, getCarModelFilterListUseCase, getCarModelSearchRecordUseCase, saveCarModelSearchRecordUseCase);
  }
}
