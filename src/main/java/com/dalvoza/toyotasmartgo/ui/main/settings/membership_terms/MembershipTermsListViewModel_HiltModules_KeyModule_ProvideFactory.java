/*
 * Exposes KeyModule's view model key through a Factory whose one shared instance sits in a lazily
 * loaded holder class.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MembershipTermsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public String get() {
    return provide();
  }

  public static MembershipTermsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = MembershipTermsListViewModel_HiltModules.KeyModule.provide();
    // Fails fast with NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Loaded, and INSTANCE built, only when create first reads it.
   */
  public static final class InstanceHolder {
    private static final MembershipTermsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipTermsListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
