package com.dalvoza.toyotasmartgo.ui.main.terms;

import androidx.lifecycle.SavedStateHandle;

import inject.ValueProvider;

import com.dalvoza.toyotasmartgo.domain.use_case.settings.GetAppTermsUseCase;

import factory.Provider;

/**
 * Builds a TermsViewViewModel. Each get() asks both providers again, so every call yields a new
 * view model with fresh dependencies.
 */
public final class TermsViewViewModel_Factory implements Provider {
  private final ValueProvider stateProvider;

  private final ValueProvider getAppTermsUseCaseProvider;

  public TermsViewViewModel_Factory(ValueProvider stateProvider,
      ValueProvider getAppTermsUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getAppTermsUseCaseProvider = getAppTermsUseCaseProvider;
  }

  @Override
  public TermsViewViewModel get() {
    // Unchecked casts: a provider that returns the wrong type throws ClassCastException here.
    return newInstance((SavedStateHandle) stateProvider.get(),
        (GetAppTermsUseCase) getAppTermsUseCaseProvider.get());
  }

  public static TermsViewViewModel_Factory create(ValueProvider stateProvider,
      ValueProvider getAppTermsUseCaseProvider) {
    return new TermsViewViewModel_Factory(stateProvider, getAppTermsUseCaseProvider);
  }

  /**
   * Lets the view model be built directly, without going through providers.
   */
  public static TermsViewViewModel newInstance(SavedStateHandle state,
      GetAppTermsUseCase getAppTermsUseCase) {
    return new TermsViewViewModel(state, getAppTermsUseCase);
  }
}
