package com.dalvoza.toyotasmartgo.ui.main.settings;

/**
 * The Hilt component implements this. Hilt_SettingsFragment.inject() casts generatedComponent() to
 * this type.
 */
public interface SettingsFragment_GeneratedInjector {
  /** Injects dependencies into the {@link SettingsFragment}. */
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
