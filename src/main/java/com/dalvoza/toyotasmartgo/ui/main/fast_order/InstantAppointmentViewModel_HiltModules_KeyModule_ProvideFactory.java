/*
 * Serves the InstantAppointmentViewModel key string through Dagger's Factory interface from one
 * shared instance. get() and the static provide() both return the string from KeyModule after a
 * null check.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class InstantAppointmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public String get() {
    return provide();
  }

  public static InstantAppointmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = InstantAppointmentViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException if the module returned null, so users of the key can treat it as
    // non-null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * The single instance is created when InstanceHolder is first used, by the JVM's lazy class
     * initialization.
     */
    private static final InstantAppointmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstantAppointmentViewModel_HiltModules_KeyModule_ProvideFactory();

    public static InstantAppointmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
