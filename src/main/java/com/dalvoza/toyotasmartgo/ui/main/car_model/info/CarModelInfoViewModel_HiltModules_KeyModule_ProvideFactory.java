/*
 * A stateless Dagger factory that supplies the view model key string, handing out one shared
 * instance through a holder class.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info;


import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CarModelInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CarModelInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide and checks the result through Preconditions, which fails on
   * null, though the constant string returned there is never null.
   */
  public static String provide() {
    String key = CarModelInfoViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * JVM class initialisation creates INSTANCE once, on the first call to create.
   */
  public static final class InstanceHolder {
    private static final CarModelInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarModelInfoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
