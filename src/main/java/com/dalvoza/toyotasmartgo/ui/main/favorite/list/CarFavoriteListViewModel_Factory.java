/*
 * Creates CarFavoriteListViewModel, whose only dependency is a SavedStateHandle. get asks
 * stateProvider on every call and casts the result, so each call yields a new view model. create
 * wraps a provider in a new factory, and newInstance calls the constructor directly.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.list;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

public final class CarFavoriteListViewModel_Factory implements Factory<CarFavoriteListViewModel> {
  private final Provider stateProvider;

  public CarFavoriteListViewModel_Factory(Provider stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public CarFavoriteListViewModel get() {
    return newInstance((SavedStateHandle) stateProvider.get());
  }

  public static CarFavoriteListViewModel_Factory create(Provider stateProvider) {
    return new CarFavoriteListViewModel_Factory(stateProvider);
  }

  public static CarFavoriteListViewModel newInstance(SavedStateHandle state) {
    return new CarFavoriteListViewModel(state);
  }
}
