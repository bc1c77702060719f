/*
 * Builds GrWebviewViewModel for Dagger from three providers: the OAuth redirect use case, the
 * preference manager and the SavedStateHandle. Construction and create only store the providers.
 * Each get call asks every provider for a value at that moment and passes the three values to
 * newInstance.
 */
package com.dalvoza.toyotasmartgo.ui.web_view;

import androidx.lifecycle.SavedStateHandle;

import app.session.PreferenceManager;

import javax.inject.Provider;

import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase;

import dagger.internal.Factory;

public final class GrWebviewViewModel_Factory implements Factory<GrWebviewViewModel> {
  /**
   * The providers are raw types, so get depends on casts. A provider bound to the wrong type
   * throws ClassCastException only when get runs, not when the factory is built.
   */
  private final Provider redirectHotaiOauthUrlUseCaseProvider;

  private final Provider preferenceManagerProvider;

  private final Provider stateProvider;

  public GrWebviewViewModel_Factory(
      Provider redirectHotaiOauthUrlUseCaseProvider,
      Provider preferenceManagerProvider,
      Provider stateProvider) {
    this.redirectHotaiOauthUrlUseCaseProvider = redirectHotaiOauthUrlUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public GrWebviewViewModel get() {
    return newInstance((RedirectHotaiOauthUrlUseCase) redirectHotaiOauthUrlUseCaseProvider.get(), (PreferenceManager) preferenceManagerProvider.get(), (SavedStateHandle) stateProvider.get());
  }

  public static GrWebviewViewModel_Factory create(
      Provider redirectHotaiOauthUrlUseCaseProvider,
      Provider preferenceManagerProvider,
      Provider stateProvider) {
    return new GrWebviewViewModel_Factory(redirectHotaiOauthUrlUseCaseProvider, preferenceManagerProvider, stateProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds, without going
   * through any provider.
   */
  public static GrWebviewViewModel newInstance(RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase,
      PreferenceManager preferenceManager, SavedStateHandle state) {
    return new GrWebviewViewModel(redirectHotaiOauthUrlUseCase, preferenceManager, state);
  }
}
