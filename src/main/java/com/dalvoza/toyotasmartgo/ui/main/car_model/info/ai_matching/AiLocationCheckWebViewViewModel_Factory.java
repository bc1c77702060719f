package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching;

import androidx.lifecycle.SavedStateHandle;

import b6.a_2;

import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.GetAiMatchingDistrictUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.GetAiMatchingSalesUseCase;

import v5.c_2;

/**
 * Each get() reads all three providers again and builds a new view model, so this factory holds no
 * instance of its own.
 */
public final class AiLocationCheckWebViewViewModel_Factory implements c_2 {
  private final a_2 getAiMatchingDistrictUseCaseProvider;

  private final a_2 getAiMatchingSalesUseCaseProvider;

  private final a_2 stateProvider;

  public AiLocationCheckWebViewViewModel_Factory(
      a_2 getAiMatchingDistrictUseCaseProvider,
      a_2 getAiMatchingSalesUseCaseProvider,
      a_2 stateProvider) {
    this.getAiMatchingDistrictUseCaseProvider = getAiMatchingDistrictUseCaseProvider;
    this.getAiMatchingSalesUseCaseProvider = getAiMatchingSalesUseCaseProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public AiLocationCheckWebViewViewModel get() {
    // Provider order must follow the constructor: district use case, sales use case, then saved
    // state. A provider returning another type makes its cast throw ClassCastException.
    return newInstance((GetAiMatchingDistrictUseCase) getAiMatchingDistrictUseCaseProvider.get(), (GetAiMatchingSalesUseCase) getAiMatchingSalesUseCaseProvider.get(), (SavedStateHandle) stateProvider.get());
  }

  public static AiLocationCheckWebViewViewModel_Factory create(
      a_2 getAiMatchingDistrictUseCaseProvider,
      a_2 getAiMatchingSalesUseCaseProvider,
      a_2 stateProvider) {
    return new AiLocationCheckWebViewViewModel_Factory(getAiMatchingDistrictUseCaseProvider, getAiMatchingSalesUseCaseProvider, stateProvider);
  }

  /**
   * Builds the view model from instances already in hand and skips the providers.
   */
  public static AiLocationCheckWebViewViewModel newInstance(
      GetAiMatchingDistrictUseCase getAiMatchingDistrictUseCase,
      GetAiMatchingSalesUseCase getAiMatchingSalesUseCase, SavedStateHandle state) {
    return new AiLocationCheckWebViewViewModel(getAiMatchingDistrictUseCase, getAiMatchingSalesUseCase, state);
  }
}
