package com.dalvoza.toyotasmartgo.ui.main.favorite.detail;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.GetFavoriteCarUseCase;

import inject.Provider;

import provider.InstanceProvider;

/**
 * Builds CarFavoriteDetailViewModel from providers for saved state and the two use cases.
 */
public final class CarFavoriteDetailViewModel_Factory implements Provider<CarFavoriteDetailViewModel> {
  private final InstanceProvider<SavedStateHandle> stateProvider;

  private final InstanceProvider<GetFavoriteCarUseCase> getFavoriteCarUseCaseProvider;

  private final InstanceProvider<GetCarModelInfoUseCase> getCarModelInfoUseCaseProvider;

  public CarFavoriteDetailViewModel_Factory(InstanceProvider<SavedStateHandle> stateProvider,
      InstanceProvider<GetFavoriteCarUseCase> getFavoriteCarUseCaseProvider,
      InstanceProvider<GetCarModelInfoUseCase> getCarModelInfoUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getFavoriteCarUseCaseProvider = getFavoriteCarUseCaseProvider;
    this.getCarModelInfoUseCaseProvider = getCarModelInfoUseCaseProvider;
  }

  @Override
  public CarFavoriteDetailViewModel get() {
    // All three providers are asked on every call, so each get() constructs a new view model with
    // fresh lookups.
    return newInstance(stateProvider.get(), getFavoriteCarUseCaseProvider.get(), getCarModelInfoUseCaseProvider.get());
  }

  public static CarFavoriteDetailViewModel_Factory create(
      InstanceProvider<SavedStateHandle> stateProvider,
      InstanceProvider<GetFavoriteCarUseCase> getFavoriteCarUseCaseProvider,
      InstanceProvider<GetCarModelInfoUseCase> getCarModelInfoUseCaseProvider) {
    return new CarFavoriteDetailViewModel_Factory(stateProvider, getFavoriteCarUseCaseProvider, getCarModelInfoUseCaseProvider);
  }

  public static CarFavoriteDetailViewModel newInstance(SavedStateHandle state,
      GetFavoriteCarUseCase gfcuc, GetCarModelInfoUseCase gcmiuc) {
    return new CarFavoriteDetailViewModel(state, gfcuc, gcmiuc);
  }
}
