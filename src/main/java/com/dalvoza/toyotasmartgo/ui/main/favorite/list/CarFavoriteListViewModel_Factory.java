package com.dalvoza.toyotasmartgo.ui.main.favorite.list;

import androidx.lifecycle.SavedStateHandle;

import v5.c_2;

/**
 * Builds CarFavoriteListViewModel from a single state provider.
 */
public final class CarFavoriteListViewModel_Factory implements c_2 {
  private final b6.a_2 stateProvider;

  public CarFavoriteListViewModel_Factory(b6.a_2 stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public CarFavoriteListViewModel get() {
    // Each call takes a fresh SavedStateHandle from the provider, so every ViewModel gets its own.
    return newInstance((SavedStateHandle) stateProvider.get());
  }

  public static CarFavoriteListViewModel_Factory create(b6.a_2 stateProvider) {
    return new CarFavoriteListViewModel_Factory(stateProvider);
  }

  public static CarFavoriteListViewModel newInstance(SavedStateHandle state) {
    return new CarFavoriteListViewModel(state);
  }
}
