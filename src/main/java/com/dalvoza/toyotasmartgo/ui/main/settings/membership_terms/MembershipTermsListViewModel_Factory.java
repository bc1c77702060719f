package com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetMemberTermsUserCase;

import v5.c_2;

/**
 * Creates MembershipTermsListViewModel from two providers; every get() call constructs a new
 * instance.
 */
public final class MembershipTermsListViewModel_Factory implements c_2 {
  private final b6.a_2 stateProvider;

  private final b6.a_2 getMemberTermsUserCaseProvider;

  public MembershipTermsListViewModel_Factory(b6.a_2 stateProvider,
      b6.a_2 getMemberTermsUserCaseProvider) {
    this.stateProvider = stateProvider;
    this.getMemberTermsUserCaseProvider = getMemberTermsUserCaseProvider;
  }

  @Override
  public MembershipTermsListViewModel get() {
    // Providers must yield a SavedStateHandle and a GetMemberTermsUserCase respectively, or these
    // casts throw ClassCastException.
    return newInstance((SavedStateHandle) stateProvider.get(),
        (GetMemberTermsUserCase) getMemberTermsUserCaseProvider.get());
  }

  public static MembershipTermsListViewModel_Factory create(
      b6.a_2 stateProvider,
      b6.a_2 getMemberTermsUserCaseProvider) {
    return new MembershipTermsListViewModel_Factory(stateProvider, getMemberTermsUserCaseProvider);
  }

  public static MembershipTermsListViewModel newInstance(SavedStateHandle state,
      GetMemberTermsUserCase getMemberTermsUserCase) {
    return new MembershipTermsListViewModel(state, getMemberTermsUserCase);
  }
}
