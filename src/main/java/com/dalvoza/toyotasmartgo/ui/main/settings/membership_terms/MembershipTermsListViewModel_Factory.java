/*
 * Builds MembershipTermsListViewModel instances from a SavedStateHandle provider and a
 * GetMemberTermsUserCase provider held since construction.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetMemberTermsUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipTermsListViewModel_Factory implements Factory {
  private final Provider stateProvider;

  private final Provider getMemberTermsUserCaseProvider;

  public MembershipTermsListViewModel_Factory(Provider stateProvider,
      Provider getMemberTermsUserCaseProvider) {
    this.stateProvider = stateProvider;
    this.getMemberTermsUserCaseProvider = getMemberTermsUserCaseProvider;
  }

  @Override
  public MembershipTermsListViewModel get() {
    return newInstance((SavedStateHandle) stateProvider.get(),
        (GetMemberTermsUserCase) getMemberTermsUserCaseProvider.get());
  }

  public static MembershipTermsListViewModel_Factory create(
      Provider stateProvider,
      Provider getMemberTermsUserCaseProvider) {
    return new MembershipTermsListViewModel_Factory(stateProvider, getMemberTermsUserCaseProvider);
  }

  /**
   * Builds the view model from already resolved arguments without touching any provider; get
   * delegates here.
   */
  public static MembershipTermsListViewModel newInstance(SavedStateHandle state,
      GetMemberTermsUserCase getMemberTermsUserCase) {
    return new MembershipTermsListViewModel(state, getMemberTermsUserCase);
  }
}
