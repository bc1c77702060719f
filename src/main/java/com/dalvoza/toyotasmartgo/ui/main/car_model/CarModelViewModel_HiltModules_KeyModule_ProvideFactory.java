/*
 * Supplies the CarModelViewModel key as a Dagger factory. get and the static provide both read
 * KeyModule.provide and reject null. create always returns the one instance held in
 * InstanceHolder, even though the Factory interface is implemented raw here.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model;


import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CarModelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public String get() {
    return provide();
  }

  public static CarModelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = CarModelViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The holder creates the single instance on the first call to instance, and class initialization
   * makes that thread-safe.
   */
  public static final class InstanceHolder {
    private static final CarModelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarModelViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CarModelViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
