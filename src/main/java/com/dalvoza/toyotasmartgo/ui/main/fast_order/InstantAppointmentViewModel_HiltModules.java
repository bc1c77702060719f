/*
 * Holds the two Hilt module shapes for InstantAppointmentViewModel. BindsModule exposes it as a
 * ViewModel, and KeyModule supplies its fully qualified class name as the key.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order;

import androidx.lifecycle.ViewModel;

public final class InstantAppointmentViewModel_HiltModules {
  private InstantAppointmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(InstantAppointmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentViewModel";
    }
  }
}
