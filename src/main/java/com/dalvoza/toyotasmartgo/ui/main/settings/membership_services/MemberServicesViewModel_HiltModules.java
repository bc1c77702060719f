/*
 * Groups the Hilt modules for MemberServicesViewModel: KeyModule supplies its string key and
 * BindsModule declares it as a ViewModel binding.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.membership_services;

import androidx.lifecycle.ViewModel;

public final class MemberServicesViewModel_HiltModules {
  private MemberServicesViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name.
     */
    public static String provide() {
      return "com.dalvoza.toyotasmartgo.ui.main.settings.membership_services.MemberServicesViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MemberServicesViewModel vm);
  }
}
