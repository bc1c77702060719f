package com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms;

import v5.c_2;

public final class MembershipTermsListViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {
  @Override
  public String get() {
    return provide();
  }

  public static MembershipTermsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The same shared instance is returned on every call, created on first access to
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = MembershipTermsListViewModel_HiltModules.KeyModule.provide();
    com.bumptech.glide.c_2.e(key);
    return key;
  }

  /**
   * Relies on one-time class initialization, so INSTANCE is built lazily and exactly once across
   * threads.
   */
  public static final class InstanceHolder {
    private static final MembershipTermsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipTermsListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
