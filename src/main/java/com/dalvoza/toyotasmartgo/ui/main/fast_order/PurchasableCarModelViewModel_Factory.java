/*
 * Builds a PurchasableCarModelViewModel from a car-model-list use case and a SavedStateHandle. On
 * each get() call it takes one value from each Provider and hands both to newInstance, which calls
 * the constructor.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasableCarModelViewModel_Factory implements Factory {
  /**
   * The providers are untyped, and get() casts their results, so a mismatched provider throws
   * ClassCastException at that point.
   */
  private final Provider getCarModelListUseCaseProvider;

  private final Provider stateProvider;

  public PurchasableCarModelViewModel_Factory(Provider getCarModelListUseCaseProvider,
      Provider stateProvider) {
    this.getCarModelListUseCaseProvider = getCarModelListUseCaseProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public PurchasableCarModelViewModel get() {
    return newInstance((GetCarModelListUseCase) getCarModelListUseCaseProvider.get(), (SavedStateHandle) stateProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static PurchasableCarModelViewModel_Factory create(
      Provider getCarModelListUseCaseProvider, Provider stateProvider) {
    return new PurchasableCarModelViewModel_Factory(getCarModelListUseCaseProvider, stateProvider);
  }

  public static PurchasableCarModelViewModel newInstance(GetCarModelListUseCase getCarModelListUseCase,
      SavedStateHandle state) {
    return new PurchasableCarModelViewModel(getCarModelListUseCase, state);
  }
}
