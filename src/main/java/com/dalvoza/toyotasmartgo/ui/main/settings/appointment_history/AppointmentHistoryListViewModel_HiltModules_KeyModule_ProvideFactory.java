/*
 * Dagger factory that serves AppointmentHistoryListViewModel's key from KeyModule through a single
 * shared instance.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AppointmentHistoryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppointmentHistoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = AppointmentHistoryListViewModel_HiltModules.KeyModule.provide();
    // Throws if the key is null, so get never returns null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Lazy holder: the one INSTANCE is built the first time create loads this class, and every call
   * shares it.
   */
  public static final class InstanceHolder {
    private static final AppointmentHistoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppointmentHistoryListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
