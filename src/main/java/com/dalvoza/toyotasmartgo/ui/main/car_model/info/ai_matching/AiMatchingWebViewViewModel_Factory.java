package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching;

import androidx.lifecycle.SavedStateHandle;

import b6.a_2;

import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.UserMappedUseCase;

import v5.c_2;

/**
 * Each get() reads both providers again and returns a new view model, with nothing kept between
 * calls.
 */
public final class AiMatchingWebViewViewModel_Factory implements c_2 {
  private final a_2 userMappedUseCaseProvider;

  private final a_2 stateProvider;

  public AiMatchingWebViewViewModel_Factory(
      a_2 userMappedUseCaseProvider,
      a_2 stateProvider) {
    this.userMappedUseCaseProvider = userMappedUseCaseProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public AiMatchingWebViewViewModel get() {
    // Arguments must stay in constructor order: the use case first, then the saved state.
    return newInstance((UserMappedUseCase) userMappedUseCaseProvider.get(), (SavedStateHandle) stateProvider.get());
  }

  public static AiMatchingWebViewViewModel_Factory create(
      a_2 userMappedUseCaseProvider,
      a_2 stateProvider) {
    return new AiMatchingWebViewViewModel_Factory(userMappedUseCaseProvider, stateProvider);
  }

  public static AiMatchingWebViewViewModel newInstance(UserMappedUseCase userMappedUseCase,
      SavedStateHandle state) {
    return new AiMatchingWebViewViewModel(userMappedUseCase, state);
  }
}
