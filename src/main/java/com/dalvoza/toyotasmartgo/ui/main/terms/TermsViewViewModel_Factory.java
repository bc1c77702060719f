/*
 * Builds TermsViewViewModel instances from two providers, one for a SavedStateHandle and one for a
 * GetAppTermsUseCase.
 */
package com.dalvoza.toyotasmartgo.ui.main.terms;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.dalvoza.toyotasmartgo.domain.use_case.settings.GetAppTermsUseCase;


public final class TermsViewViewModel_Factory implements Factory<TermsViewViewModel> {
  /**
   * Raw Provider; get casts its result to SavedStateHandle, so a provider of another type fails
   * with ClassCastException.
   */
  private final Provider stateProvider;

  private final Provider getAppTermsUseCaseProvider;

  public TermsViewViewModel_Factory(Provider stateProvider,
      Provider getAppTermsUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getAppTermsUseCaseProvider = getAppTermsUseCaseProvider;
  }

  @Override
  public TermsViewViewModel get() {
    // Each get call asks both providers again and returns a new view model.
    return newInstance((SavedStateHandle) stateProvider.get(),
        (GetAppTermsUseCase) getAppTermsUseCaseProvider.get());
  }

  public static TermsViewViewModel_Factory create(Provider stateProvider,
      Provider getAppTermsUseCaseProvider) {
    return new TermsViewViewModel_Factory(stateProvider, getAppTermsUseCaseProvider);
  }

  /**
   * Lets callers build the view model directly from values, without providers.
   */
  public static TermsViewViewModel newInstance(SavedStateHandle state,
      GetAppTermsUseCase getAppTermsUseCase) {
    return new TermsViewViewModel(state, getAppTermsUseCase);
  }
}
