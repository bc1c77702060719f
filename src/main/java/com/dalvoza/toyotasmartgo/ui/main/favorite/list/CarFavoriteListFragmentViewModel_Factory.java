/*
 * Creates CarFavoriteListFragmentViewModel from a saved-state handle and from get and delete
 * favorite-collection use cases, all supplied by providers. The constructor and create only store
 * the providers. get resolves all three afresh and casts them on every call, and newInstance
 * builds the view model from dependencies already in hand.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.list;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.favorite.DeleteFavoriteCarCollectionUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.GetFavoriteCarCollectionUseCase;

import dagger.internal.Factory;

public final class CarFavoriteListFragmentViewModel_Factory implements Factory<CarFavoriteListFragmentViewModel> {
  /**
   * Raw Provider fields whose types are checked only by the casts in get, where a mismatched
   * provider throws ClassCastException.
   */
  private final Provider stateProvider;

  private final Provider getFavoriteCarCollectionUseCaseProvider;

  private final Provider deleteFavoriteCarCollectionUseCaseProvider;

  public CarFavoriteListFragmentViewModel_Factory(Provider stateProvider,
      Provider getFavoriteCarCollectionUseCaseProvider,
      Provider deleteFavoriteCarCollectionUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getFavoriteCarCollectionUseCaseProvider = getFavoriteCarCollectionUseCaseProvider;
    this.deleteFavoriteCarCollectionUseCaseProvider = deleteFavoriteCarCollectionUseCaseProvider;
  }

  @Override
  public CarFavoriteListFragmentViewModel get() {
    // A new view model is built on each call, with the arguments passed in the order state, get,
    // delete.
    return newInstance((SavedStateHandle) stateProvider.get(), (GetFavoriteCarCollectionUseCase) getFavoriteCarCollectionUseCaseProvider.get(), (DeleteFavoriteCarCollectionUseCase) deleteFavoriteCarCollectionUseCaseProvider.get());
  }

  /**
   * Same as the constructor; returns a new factory each time it is called.
   */
  public static CarFavoriteListFragmentViewModel_Factory create(Provider stateProvider,
      Provider getFavoriteCarCollectionUseCaseProvider,
      Provider deleteFavoriteCarCollectionUseCaseProvider) {
    return new CarFavoriteListFragmentViewModel_Factory(stateProvider, getFavoriteCarCollectionUseCaseProvider, deleteFavoriteCarCollectionUseCaseProvider);
  }

  public static CarFavoriteListFragmentViewModel newInstance(SavedStateHandle state,
      GetFavoriteCarCollectionUseCase getFavoriteCarCollectionUseCase,
      DeleteFavoriteCarCollectionUseCase deleteFavoriteCarCollectionUseCase) {
    return new CarFavoriteListFragmentViewModel(state, getFavoriteCarCollectionUseCase, deleteFavoriteCarCollectionUseCase);
  }
}
