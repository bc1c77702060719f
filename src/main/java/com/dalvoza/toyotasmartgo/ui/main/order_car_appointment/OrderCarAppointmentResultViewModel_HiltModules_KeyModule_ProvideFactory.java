/*
 * Supplies the OrderCarAppointmentResultViewModel key string through Dagger's Factory interface.
 * Both get and the static provide read KeyModule.provide and throw if it yields null, and create
 * always hands back one shared instance.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class OrderCarAppointmentResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderCarAppointmentResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = OrderCarAppointmentResultViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * INSTANCE is built when InstanceHolder is first initialised, on the first create call, and JVM
   * class initialisation makes that happen once even across threads.
   */
  public static final class InstanceHolder {
    private static final OrderCarAppointmentResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderCarAppointmentResultViewModel_HiltModules_KeyModule_ProvideFactory();

    public static OrderCarAppointmentResultViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
