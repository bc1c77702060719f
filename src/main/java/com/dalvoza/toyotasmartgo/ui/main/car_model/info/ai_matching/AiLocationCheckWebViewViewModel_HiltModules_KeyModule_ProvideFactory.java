/*
 * Exposes KeyModule.provide() as a factory for the view model's key string. One shared instance is
 * created lazily through InstanceHolder. get() and the static provide() return the same constant.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AiLocationCheckWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public String get() {
    return provide();
  }

  public static AiLocationCheckWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = AiLocationCheckWebViewViewModel_HiltModules.KeyModule.provide();
    // Throws if the module yields null, so no caller receives a null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * The holder class is only loaded on the first create() call, which gives lazy creation
     * without locking.
     */
    private static final AiLocationCheckWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AiLocationCheckWebViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
