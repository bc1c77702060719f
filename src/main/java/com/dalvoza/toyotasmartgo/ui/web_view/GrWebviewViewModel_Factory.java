package com.dalvoza.toyotasmartgo.ui.web_view;

import androidx.lifecycle.SavedStateHandle;

import app.session.PreferenceManager;

import inject.DependencyProvider;

import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase;

import internal.Provider;

/**
 * Resolves all three providers on every get() call, then hands the results to newInstance.
 */
public final class GrWebviewViewModel_Factory implements Provider {
  private final DependencyProvider redirectHotaiOauthUrlUseCaseProvider;

  private final DependencyProvider preferenceManagerProvider;

  private final DependencyProvider stateProvider;

  public GrWebviewViewModel_Factory(
      DependencyProvider redirectHotaiOauthUrlUseCaseProvider,
      DependencyProvider preferenceManagerProvider,
      DependencyProvider stateProvider) {
    this.redirectHotaiOauthUrlUseCaseProvider = redirectHotaiOauthUrlUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public GrWebviewViewModel get() {
    // Each cast assumes its provider yields the matching type; a mismatch throws
    // ClassCastException here, not when the factory is built.
    return newInstance((RedirectHotaiOauthUrlUseCase) redirectHotaiOauthUrlUseCaseProvider.get(), (PreferenceManager) preferenceManagerProvider.get(), (SavedStateHandle) stateProvider.get());
  }

  public static GrWebviewViewModel_Factory create(
      DependencyProvider redirectHotaiOauthUrlUseCaseProvider,
      DependencyProvider preferenceManagerProvider,
      DependencyProvider stateProvider) {
    return new GrWebviewViewModel_Factory(redirectHotaiOauthUrlUseCaseProvider, preferenceManagerProvider, stateProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, passed in the constructor's argument
   * order.
   */
  public static GrWebviewViewModel newInstance(RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase,
      PreferenceManager preferenceManager, SavedStateHandle state) {
    return new GrWebviewViewModel(redirectHotaiOauthUrlUseCase, preferenceManager, state);
  }
}
