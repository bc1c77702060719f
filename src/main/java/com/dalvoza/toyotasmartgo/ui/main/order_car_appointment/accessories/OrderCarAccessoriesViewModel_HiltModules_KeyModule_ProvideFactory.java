/*
 * Supplies the accessories view model's class-name key through one shared factory instance. get()
 * and the static provide() return the same string.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderCarAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  /**
   * Delegates to the static provide(), so the null check applies on both paths.
   */
  @Override
  public String get() {
    return provide();
  }

  public static OrderCarAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is a separate class, so the instance is built when create() first loads it.
    // Class initialization makes that creation happen once across threads.
    return InstanceHolder.getInstance();
  }

  /**
   * The string is passed to Preconditions.checkNotNullFromProvides before being returned. The value returned is
   * the KeyModule string unchanged.
   */
  public static String provide() {
    String s = OrderCarAccessoriesViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  public static final class InstanceHolder {
    private static final OrderCarAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderCarAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory();

    public static OrderCarAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
