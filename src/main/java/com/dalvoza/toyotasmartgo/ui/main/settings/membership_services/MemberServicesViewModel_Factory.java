package com.dalvoza.toyotasmartgo.ui.main.settings.membership_services;

import androidx.lifecycle.SavedStateHandle;

import b6.a_2;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetGroupAppsUseCase;

import v5.c_2;

/**
 * Builds MemberServicesViewModel from two providers; each get() constructs a new view model.
 */
public final class MemberServicesViewModel_Factory implements c_2 {
  private final a_2 stateProvider;

  private final a_2 getGroupAppsUseCaseProvider;

  public MemberServicesViewModel_Factory(a_2 stateProvider,
      a_2 getGroupAppsUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getGroupAppsUseCaseProvider = getGroupAppsUseCaseProvider;
  }

  @Override
  public MemberServicesViewModel get() {
    // The casts require stateProvider to yield a SavedStateHandle and the other a
    // GetGroupAppsUseCase, else ClassCastException.
    return newInstance((SavedStateHandle) stateProvider.get(),
        (GetGroupAppsUseCase) getGroupAppsUseCaseProvider.get());
  }

  public static MemberServicesViewModel_Factory create(a_2 stateProvider,
      a_2 getGroupAppsUseCaseProvider) {
    return new MemberServicesViewModel_Factory(stateProvider, getGroupAppsUseCaseProvider);
  }

  public static MemberServicesViewModel newInstance(SavedStateHandle state,
      GetGroupAppsUseCase getGroupAppsUseCase) {
    return new MemberServicesViewModel(state, getGroupAppsUseCase);
  }
}
