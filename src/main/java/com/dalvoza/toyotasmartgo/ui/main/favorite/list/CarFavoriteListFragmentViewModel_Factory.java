package com.dalvoza.toyotasmartgo.ui.main.favorite.list;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.favorite.DeleteFavoriteCarCollectionUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.GetFavoriteCarCollectionUseCase;

import v5.c_2;

/**
 * Builds CarFavoriteListFragmentViewModel. The constructor, create and newInstance all take
 * arguments in the order state, get, delete. All providers share one type, so swapping two
 * arguments still compiles.
 */
public final class CarFavoriteListFragmentViewModel_Factory implements c_2 {
  private final b6.a_2 stateProvider;

  private final b6.a_2 getFavoriteCarCollectionUseCaseProvider;

  private final b6.a_2 deleteFavoriteCarCollectionUseCaseProvider;

  public CarFavoriteListFragmentViewModel_Factory(b6.a_2 stateProvider,
      b6.a_2 getFavoriteCarCollectionUseCaseProvider,
      b6.a_2 deleteFavoriteCarCollectionUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getFavoriteCarCollectionUseCaseProvider = getFavoriteCarCollectionUseCaseProvider;
    this.deleteFavoriteCarCollectionUseCaseProvider = deleteFavoriteCarCollectionUseCaseProvider;
  }

  @Override
  public CarFavoriteListFragmentViewModel get() {
    // Each call takes fresh values from the providers. A provider wired to the wrong type fails
    // here with ClassCastException.
    return newInstance((SavedStateHandle) stateProvider.get(), (GetFavoriteCarCollectionUseCase) getFavoriteCarCollectionUseCaseProvider.get(), (DeleteFavoriteCarCollectionUseCase) deleteFavoriteCarCollectionUseCaseProvider.get());
  }

  public static CarFavoriteListFragmentViewModel_Factory create(b6.a_2 stateProvider,
      b6.a_2 getFavoriteCarCollectionUseCaseProvider,
      b6.a_2 deleteFavoriteCarCollectionUseCaseProvider) {
    return new CarFavoriteListFragmentViewModel_Factory(stateProvider, getFavoriteCarCollectionUseCaseProvider, deleteFavoriteCarCollectionUseCaseProvider);
  }

  /**
   * Builds the ViewModel from explicit dependencies, bypassing the providers.
   */
  public static CarFavoriteListFragmentViewModel newInstance(SavedStateHandle state,
      GetFavoriteCarCollectionUseCase getFavoriteCarCollectionUseCase,
      DeleteFavoriteCarCollectionUseCase deleteFavoriteCarCollectionUseCase) {
    return new CarFavoriteListFragmentViewModel(state, getFavoriteCarCollectionUseCase, deleteFavoriteCarCollectionUseCase);
  }
}
