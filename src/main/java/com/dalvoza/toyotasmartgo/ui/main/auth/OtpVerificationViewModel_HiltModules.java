/*
 * Holds the two Hilt module shapes for OtpVerificationViewModel: BindsModule maps the concrete
 * class to ViewModel, and KeyModule supplies its fully qualified class name as the lookup key.
 */
package com.dalvoza.toyotasmartgo.ui.main.auth;

import androidx.lifecycle.ViewModel;

public final class OtpVerificationViewModel_HiltModules {
  private OtpVerificationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OtpVerificationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.dalvoza.toyotasmartgo.ui.main.auth.OtpVerificationViewModel";
    }
  }
}
