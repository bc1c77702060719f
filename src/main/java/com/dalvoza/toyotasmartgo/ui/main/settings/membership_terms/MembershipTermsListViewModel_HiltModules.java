/*
 * Groups the Hilt modules for MembershipTermsListViewModel: KeyModule supplies its string key and
 * BindsModule declares it as a ViewModel binding.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms;

import androidx.lifecycle.ViewModel;

public final class MembershipTermsListViewModel_HiltModules {
  private MembershipTermsListViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name.
     */
    public static String provide() {
      return "com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms.MembershipTermsListViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MembershipTermsListViewModel vm);
  }
}
