/*
 * Holds a binding module and a key module for TermsViewViewModel; private constructors prevent
 * instances.
 */
package com.dalvoza.toyotasmartgo.ui.main.terms;

import androidx.lifecycle.ViewModel;

public final class TermsViewViewModel_HiltModules {
  private TermsViewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds TermsViewViewModel as a ViewModel.
     */
    public abstract ViewModel binds(TermsViewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name.
      return "com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewViewModel";
    }
  }
}
