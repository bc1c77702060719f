/*
 * Holds Hilt's modules for AppointmentHistoryViewModel: BindsModule registers it as a ViewModel,
 * and KeyModule supplies the string key it is looked up by.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history;

import androidx.lifecycle.ViewModel;

public final class AppointmentHistoryViewModel_HiltModules {
  private AppointmentHistoryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AppointmentHistoryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key equals the ViewModel's fully qualified class name.
      return "com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryViewModel";
    }
  }
}
