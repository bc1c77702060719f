/*
 * Holds the two binding declarations for AiMatchingWebViewViewModel. BindsModule exposes it as a
 * ViewModel, and KeyModule returns its fully qualified class name as the lookup key.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching;

import androidx.lifecycle.ViewModel;

public final class AiMatchingWebViewViewModel_HiltModules {
  private AiMatchingWebViewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AiMatchingWebViewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiMatchingWebViewViewModel";
    }
  }
}
