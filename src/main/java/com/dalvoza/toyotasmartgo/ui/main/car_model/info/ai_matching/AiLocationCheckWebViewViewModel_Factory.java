/*
 * Builds AiLocationCheckWebViewViewModel objects for the injector from three providers: a district
 * use case, a sales use case and a SavedStateHandle. get() asks every provider for a value on each
 * call and passes the three values to newInstance, so each view model gets whatever the providers
 * supply at that moment. create only wraps the providers in a new factory. newInstance can be
 * called directly with ready objects.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.GetAiMatchingDistrictUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.GetAiMatchingSalesUseCase;

import dagger.internal.Factory;

public final class AiLocationCheckWebViewViewModel_Factory implements Factory {
  private final Provider getAiMatchingDistrictUseCaseProvider;

  private final Provider getAiMatchingSalesUseCaseProvider;

  /**
   * Supplies the SavedStateHandle that the view model reads its saved state from.
   */
  private final Provider stateProvider;

  public AiLocationCheckWebViewViewModel_Factory(
      Provider getAiMatchingDistrictUseCaseProvider,
      Provider getAiMatchingSalesUseCaseProvider,
      Provider stateProvider) {
    this.getAiMatchingDistrictUseCaseProvider = getAiMatchingDistrictUseCaseProvider;
    this.getAiMatchingSalesUseCaseProvider = getAiMatchingSalesUseCaseProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public AiLocationCheckWebViewViewModel get() {
    // The providers are untyped, so each value is cast. A provider returning another type fails
    // here with a ClassCastException. The argument order must match the view model constructor.
    return newInstance((GetAiMatchingDistrictUseCase) getAiMatchingDistrictUseCaseProvider.get(), (GetAiMatchingSalesUseCase) getAiMatchingSalesUseCaseProvider.get(), (SavedStateHandle) stateProvider.get());
  }

  public static AiLocationCheckWebViewViewModel_Factory create(
      Provider getAiMatchingDistrictUseCaseProvider,
      Provider getAiMatchingSalesUseCaseProvider,
      Provider stateProvider) {
    return new AiLocationCheckWebViewViewModel_Factory(getAiMatchingDistrictUseCaseProvider, getAiMatchingSalesUseCaseProvider, stateProvider);
  }

  public static AiLocationCheckWebViewViewModel newInstance(
      GetAiMatchingDistrictUseCase getAiMatchingDistrictUseCase,
      GetAiMatchingSalesUseCase getAiMatchingSalesUseCase, SavedStateHandle state) {
    return new AiLocationCheckWebViewViewModel(getAiMatchingDistrictUseCase, getAiMatchingSalesUseCase, state);
  }
}
