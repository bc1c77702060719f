/*
 * Supplies the MatchCarModelViewModel key as a Dagger factory. Both get and the static provide
 * read KeyModule.provide and reject a null result. create always hands out the one instance held
 * in InstanceHolder.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model;


import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class MatchCarModelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public String get() {
    return provide();
  }

  public static MatchCarModelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = MatchCarModelViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The single instance is built when instance is first called, and class initialization makes
   * that step thread-safe.
   */
  public static final class InstanceHolder {
    private static final MatchCarModelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchCarModelViewModel_HiltModules_KeyModule_ProvideFactory();

    public static MatchCarModelViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
