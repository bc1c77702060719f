/*
 * Turns KeyModule.provide() into a factory for the view model's key string. A single instance is
 * shared through InstanceHolder. Both get() and the static provide() return that constant.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AiMatchingWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public String get() {
    return provide();
  }

  public static AiMatchingWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = AiMatchingWebViewViewModel_HiltModules.KeyModule.provide();
    // Fails fast if the module returns null, so a null key never reaches a caller.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final AiMatchingWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AiMatchingWebViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
