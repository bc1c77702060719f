/*
 * Builds AiMatchingWebViewViewModel objects for the injector from two providers, one for
 * UserMappedUseCase and one for SavedStateHandle. Each get() call pulls values from both providers
 * and hands them to newInstance. create only wraps the providers.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.UserMappedUseCase;

import dagger.internal.Factory;

public final class AiMatchingWebViewViewModel_Factory implements Factory {
  private final Provider userMappedUseCaseProvider;

  private final Provider stateProvider;

  public AiMatchingWebViewViewModel_Factory(
      Provider userMappedUseCaseProvider,
      Provider stateProvider) {
    this.userMappedUseCaseProvider = userMappedUseCaseProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public AiMatchingWebViewViewModel get() {
    // Untyped providers force these casts, and a value of the wrong type fails here with a
    // ClassCastException.
    return newInstance((UserMappedUseCase) userMappedUseCaseProvider.get(), (SavedStateHandle) stateProvider.get());
  }

  public static AiMatchingWebViewViewModel_Factory create(
      Provider userMappedUseCaseProvider,
      Provider stateProvider) {
    return new AiMatchingWebViewViewModel_Factory(userMappedUseCaseProvider, stateProvider);
  }

  public static AiMatchingWebViewViewModel newInstance(UserMappedUseCase userMappedUseCase,
      SavedStateHandle state) {
    return new AiMatchingWebViewViewModel(userMappedUseCase, state);
  }
}
