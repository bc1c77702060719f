package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * The factory holds no state, so create() always returns the single instance from InstanceHolder.
 */
public final class OrderCarAppointmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderCarAppointmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = OrderCarAppointmentViewModel_HiltModules.KeyModule.provide();
    // The key is passed to this call before it is returned. The call's return value is ignored.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Lazy holder: the JVM creates INSTANCE once, on first access, and this is thread-safe.
   */
  public static final class InstanceHolder {
    private static final OrderCarAppointmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderCarAppointmentViewModel_HiltModules_KeyModule_ProvideFactory();

    public static OrderCarAppointmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
