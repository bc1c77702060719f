/*
 * Creates CarFavoriteEditViewModel instances by pulling a saved-state handle and five use cases
 * from injected providers and handing them to the view model's constructor. create only wraps the
 * providers in a new factory. get resolves every provider on each call and casts the untyped
 * results. newInstance skips providers entirely for callers that already hold the dependencies.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.edit;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.car_loan.GetCarLoanUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_loan.GetCarTaxUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.AddFavoriteCarCollectionUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.EditFavoriteCarCollectionUseCase;

/**
 * Builds CarFavoriteEditViewModel from six providers. The constructor, create and newInstance all
 * take them in the same order: state, model info, add, edit, loan, tax. Every provider field has
 * the same type Provider, so swapping two arguments still compiles.
 */
public final class CarFavoriteEditViewModel_Factory implements dagger.internal.Factory<CarFavoriteEditViewModel> {
  /**
   * Untyped provider for the SavedStateHandle; only the cast in get checks its type, so a provider
   * of another type fails there and not at construction.
   */
  private final Provider stateProvider;

  private final Provider getCarModelInfoUseCaseProvider;

  private final Provider addFavoriteCarCollectionUseCaseProvider;

  private final Provider editFavoriteCarCollectionUseCaseProvider;

  private final Provider getCarLoanUseCaseProvider;

  private final Provider getCarTaxUseCaseProvider;

  public CarFavoriteEditViewModel_Factory(Provider stateProvider,
      Provider getCarModelInfoUseCaseProvider,
      Provider addFavoriteCarCollectionUseCaseProvider,
      Provider editFavoriteCarCollectionUseCaseProvider,
      Provider getCarLoanUseCaseProvider,
      Provider getCarTaxUseCaseProvider) {
    // The providers are stored as given; none of them is called until get runs.
    this.stateProvider = stateProvider;
    this.getCarModelInfoUseCaseProvider = getCarModelInfoUseCaseProvider;
    this.addFavoriteCarCollectionUseCaseProvider = addFavoriteCarCollectionUseCaseProvider;
    this.editFavoriteCarCollectionUseCaseProvider = editFavoriteCarCollectionUseCaseProvider;
    this.getCarLoanUseCaseProvider = getCarLoanUseCaseProvider;
    this.getCarTaxUseCaseProvider = getCarTaxUseCaseProvider;
  }

  @Override
  public CarFavoriteEditViewModel get() {
    // Each call asks all six providers again and builds a new view model, so the factory keeps no
    // instance of its own. A provider that returns the wrong type throws ClassCastException here.
    return newInstance((SavedStateHandle) stateProvider.get(), (GetCarModelInfoUseCase) getCarModelInfoUseCaseProvider.get(), (AddFavoriteCarCollectionUseCase) addFavoriteCarCollectionUseCaseProvider.get(), (EditFavoriteCarCollectionUseCase) editFavoriteCarCollectionUseCaseProvider.get(), (GetCarLoanUseCase) getCarLoanUseCaseProvider.get(), (GetCarTaxUseCase) getCarTaxUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a fresh factory on every call.
   */
  public static CarFavoriteEditViewModel_Factory create(Provider stateProvider,
      Provider getCarModelInfoUseCaseProvider,
      Provider addFavoriteCarCollectionUseCaseProvider,
      Provider editFavoriteCarCollectionUseCaseProvider,
      Provider getCarLoanUseCaseProvider,
      Provider getCarTaxUseCaseProvider) {
    return new CarFavoriteEditViewModel_Factory(stateProvider, getCarModelInfoUseCaseProvider, addFavoriteCarCollectionUseCaseProvider, editFavoriteCarCollectionUseCaseProvider, getCarLoanUseCaseProvider, getCarTaxUseCaseProvider);
  }

  /**
   * Calls the constructor directly without providers; nothing reorders the arguments, so they
   * reach the view model in exactly this order.
   */
  public static CarFavoriteEditViewModel newInstance(SavedStateHandle state,
      GetCarModelInfoUseCase getCarModelInfoUseCase,
      AddFavoriteCarCollectionUseCase addFavoriteCarCollectionUseCase,
      EditFavoriteCarCollectionUseCase editFavoriteCarCollectionUseCase,
      GetCarLoanUseCase getCarLoanUseCase, GetCarTaxUseCase getCarTaxUseCase) {
    return new CarFavoriteEditViewModel(state, getCarModelInfoUseCase, addFavoriteCarCollectionUseCase, editFavoriteCarCollectionUseCase, getCarLoanUseCase, getCarTaxUseCase);
  }
}
