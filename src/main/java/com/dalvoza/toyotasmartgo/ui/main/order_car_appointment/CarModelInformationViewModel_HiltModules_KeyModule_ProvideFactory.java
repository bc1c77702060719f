/*
 * Supplies the view model's key string, checked for null, through one shared factory instance.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;


import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CarModelInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public String get() {
    return provide();
  }

  public static CarModelInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = CarModelInformationViewModel_HiltModules.KeyModule.provide();
    // Throws a NullPointerException if the key module ever returns null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The holder class loads on first use, so INSTANCE is created lazily and only once without
   * locking.
   */
  public static final class InstanceHolder {
    private static final CarModelInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarModelInformationViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CarModelInformationViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
