/*
 * Builds CarModelAddSuccessViewModel for dependency injection. The factory keeps one Provider per
 * constructor argument and, on each get(), pulls a value from both and hands them to
 * newInstance(). create() builds only the factory, while newInstance() does the construction
 * alone.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.add_success;

import androidx.lifecycle.SavedStateHandle;

import app.session.PreferenceManager;

public final class CarModelAddSuccessViewModel_Factory implements javax.inject.Provider<CarModelAddSuccessViewModel> {
  /**
   * Providers are stored instead of values so each resolution happens when a view model is made,
   * not when the factory is built.
   */
  private final javax.inject.Provider<SavedStateHandle> stateProvider;

  private final javax.inject.Provider<PreferenceManager> preferenceManagerProvider;

  public CarModelAddSuccessViewModel_Factory(javax.inject.Provider<SavedStateHandle> stateProvider,
      javax.inject.Provider<PreferenceManager> preferenceManagerProvider) {
    this.stateProvider = stateProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public CarModelAddSuccessViewModel get() {
    // Both providers are called on every get, so whether two view models share state or
    // preferences depends on how those providers are scoped.
    return newInstance(stateProvider.get(), preferenceManagerProvider.get());
  }

  public static CarModelAddSuccessViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> stateProvider,
      javax.inject.Provider<PreferenceManager> preferenceManagerProvider) {
    return new CarModelAddSuccessViewModel_Factory(stateProvider, preferenceManagerProvider);
  }

  /**
   * Keeps construction in one static place so a caller that already holds both arguments can skip
   * the providers.
   */
  public static CarModelAddSuccessViewModel newInstance(SavedStateHandle state,
      PreferenceManager preferenceManager) {
    return new CarModelAddSuccessViewModel(state, preferenceManager);
  }
}
