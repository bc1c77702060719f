/*
 * Creates CarFavoriteDetailViewModel for dependency injection from three providers: saved state,
 * the favorite-car use case and the car-model-info use case. get() resolves all three in that
 * order on every call and hands them to newInstance(), the one place the constructor is called.
 * create() only wraps the providers in a new factory.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.detail;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.GetFavoriteCarUseCase;

import javax.inject.Provider;

import javax.inject.Provider;

public final class CarFavoriteDetailViewModel_Factory implements Provider<CarFavoriteDetailViewModel> {
  /**
   * Providers are kept rather than values, so each get() resolves its arguments at the moment a
   * view model is made.
   */
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<GetFavoriteCarUseCase> getFavoriteCarUseCaseProvider;

  private final Provider<GetCarModelInfoUseCase> getCarModelInfoUseCaseProvider;

  public CarFavoriteDetailViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<GetFavoriteCarUseCase> getFavoriteCarUseCaseProvider,
      Provider<GetCarModelInfoUseCase> getCarModelInfoUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getFavoriteCarUseCaseProvider = getFavoriteCarUseCaseProvider;
    this.getCarModelInfoUseCaseProvider = getCarModelInfoUseCaseProvider;
  }

  @Override
  public CarFavoriteDetailViewModel get() {
    // Argument order follows the constructor: state, then the favorite use case, then the
    // model-info use case.
    return newInstance(stateProvider.get(), getFavoriteCarUseCaseProvider.get(), getCarModelInfoUseCaseProvider.get());
  }

  public static CarFavoriteDetailViewModel_Factory create(
      Provider<SavedStateHandle> stateProvider,
      Provider<GetFavoriteCarUseCase> getFavoriteCarUseCaseProvider,
      Provider<GetCarModelInfoUseCase> getCarModelInfoUseCaseProvider) {
    return new CarFavoriteDetailViewModel_Factory(stateProvider, getFavoriteCarUseCaseProvider, getCarModelInfoUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the three arguments build the view model without going
   * through providers.
   */
  public static CarFavoriteDetailViewModel newInstance(SavedStateHandle state,
      GetFavoriteCarUseCase gfcuc, GetCarModelInfoUseCase gcmiuc) {
    return new CarFavoriteDetailViewModel(state, gfcuc, gcmiuc);
  }
}
