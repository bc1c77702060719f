/*
 * Builds MemberServicesViewModel instances from two providers held since construction, one for the
 * SavedStateHandle and one for GetGroupAppsUseCase.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.membership_services;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetGroupAppsUseCase;

import dagger.internal.Factory;

public final class MemberServicesViewModel_Factory implements Factory {
  private final Provider stateProvider;

  private final Provider getGroupAppsUseCaseProvider;

  public MemberServicesViewModel_Factory(Provider stateProvider,
      Provider getGroupAppsUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getGroupAppsUseCaseProvider = getGroupAppsUseCaseProvider;
  }

  @Override
  public MemberServicesViewModel get() {
    return newInstance((SavedStateHandle) stateProvider.get(),
        (GetGroupAppsUseCase) getGroupAppsUseCaseProvider.get());
  }

  public static MemberServicesViewModel_Factory create(Provider stateProvider,
      Provider getGroupAppsUseCaseProvider) {
    return new MemberServicesViewModel_Factory(stateProvider, getGroupAppsUseCaseProvider);
  }

  /**
   * Builds the view model directly from already resolved arguments without touching any provider;
   * get delegates here.
   */
  public static MemberServicesViewModel newInstance(SavedStateHandle state,
      GetGroupAppsUseCase getGroupAppsUseCase) {
    return new MemberServicesViewModel(state, getGroupAppsUseCase);
  }
}
