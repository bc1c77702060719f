/*
 * Holds two binding holders for AiLocationCheckWebViewViewModel. BindsModule exposes the concrete
 * class as a ViewModel, and KeyModule returns its fully qualified class name as a constant key.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching;

import androidx.lifecycle.ViewModel;

public final class AiLocationCheckWebViewViewModel_HiltModules {
  /**
   * The private constructors here and below stop instantiation, so only the static and abstract
   * declarations are used.
   */
  private AiLocationCheckWebViewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AiLocationCheckWebViewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiLocationCheckWebViewViewModel";
    }
  }
}
