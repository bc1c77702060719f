/*
 * Supplies the TermsViewViewModel key string through one shared factory instance; get and provide
 * both return the key from KeyModule.
 */
package com.dalvoza.toyotasmartgo.ui.main.terms;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class TermsViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TermsViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = TermsViewViewModel_HiltModules.KeyModule.provide();
    // Fails if the key is null instead of handing null on.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The instance is created when this holder class is first loaded, which happens on the first
   * create call.
   */
  public static final class InstanceHolder {
    private static final TermsViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TermsViewViewModel_HiltModules_KeyModule_ProvideFactory();

    public static TermsViewViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
