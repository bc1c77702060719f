/*
 * Holds Hilt's two modules for SettingsViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule supplies its key.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings;

import androidx.lifecycle.ViewModel;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the ViewModel's fully qualified class name.
      return "com.dalvoza.toyotasmartgo.ui.main.settings.SettingsViewModel";
    }
  }
}
