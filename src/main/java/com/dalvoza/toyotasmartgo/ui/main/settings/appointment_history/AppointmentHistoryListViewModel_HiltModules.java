/*
 * Groups Hilt's modules for AppointmentHistoryListViewModel: BindsModule maps it to ViewModel, and
 * KeyModule gives the string key it is registered under.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history;

import androidx.lifecycle.ViewModel;

public final class AppointmentHistoryListViewModel_HiltModules {
  private AppointmentHistoryListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AppointmentHistoryListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the ViewModel's fully qualified class name.
      return "com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryListViewModel";
    }
  }
}
