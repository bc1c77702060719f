/*
 * Builds CarModelInformationViewModel instances from five providers: the saved state handle, the
 * car model info use case, the gifts status use case, the preference manager and the pending bonus
 * order use case. get() asks every provider for a value on each call and hands the values to
 * newInstance in constructor order, while create() only wraps the providers.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.car_model.CreatePendingBonusOrderUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.order.CheckGiftsStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.session.PreferenceManager;

public final class CarModelInformationViewModel_Factory implements Factory {
  /**
   * Raw providers, so every value is cast in get(); a provider yielding the wrong type fails there
   * with a ClassCastException.
   */
  private final Provider stateProvider;

  private final Provider getCarModelInfoUseCaseProvider;

  private final Provider checkGiftsStatusUseCaseProvider;

  private final Provider preferenceManagerProvider;

  private final Provider createPendingBonusOrderUseCaseProvider;

  public CarModelInformationViewModel_Factory(Provider stateProvider,
      Provider getCarModelInfoUseCaseProvider,
      Provider checkGiftsStatusUseCaseProvider,
      Provider preferenceManagerProvider,
      Provider createPendingBonusOrderUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getCarModelInfoUseCaseProvider = getCarModelInfoUseCaseProvider;
    this.checkGiftsStatusUseCaseProvider = checkGiftsStatusUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.createPendingBonusOrderUseCaseProvider = createPendingBonusOrderUseCaseProvider;
  }

  @Override
  public CarModelInformationViewModel get() {
    // Values are fetched anew on each call, so whether two view models share a dependency depends
    // on each provider's scope, not on this factory.
    return newInstance((SavedStateHandle) stateProvider.get(), (GetCarModelInfoUseCase) getCarModelInfoUseCaseProvider.get(), (CheckGiftsStatusUseCase) checkGiftsStatusUseCaseProvider.get(), (PreferenceManager) preferenceManagerProvider.get(), (CreatePendingBonusOrderUseCase) createPendingBonusOrderUseCaseProvider.get());
  }

  public static CarModelInformationViewModel_Factory create(
      Provider stateProvider,
      Provider getCarModelInfoUseCaseProvider,
      Provider checkGiftsStatusUseCaseProvider,
      Provider preferenceManagerProvider,
      Provider createPendingBonusOrderUseCaseProvider) {
    // Does no lookup; the providers are first read when get() runs.
    return new CarModelInformationViewModel_Factory(stateProvider, getCarModelInfoUseCaseProvider, checkGiftsStatusUseCaseProvider, preferenceManagerProvider, createPendingBonusOrderUseCaseProvider);
  }

  public static CarModelInformationViewModel newInstance(SavedStateHandle state,
      GetCarModelInfoUseCase getCarModelInfoUseCase,
      CheckGiftsStatusUseCase checkGiftsStatusUseCase, PreferenceManager preferenceManager,
      CreatePendingBonusOrderUseCase createPendingBonusOrderUseCase) {
    // Builds the view model from values already in hand, without going through any provider.
    return new CarModelInformationViewModel(state, getCarModelInfoUseCase, checkGiftsStatusUseCase, preferenceManager, createPendingBonusOrderUseCase);
  }
}
