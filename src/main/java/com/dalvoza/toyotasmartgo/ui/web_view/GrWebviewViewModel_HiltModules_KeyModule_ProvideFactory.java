/*
 * Offers KeyModule's class-name key as a Dagger Factory of String. Both get and the static provide
 * return that string after a not-null check.
 */
package com.dalvoza.toyotasmartgo.ui.web_view;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrWebviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GrWebviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = GrWebviewViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily, once, on the first create call.
   */
  public static final class InstanceHolder {
    private static final GrWebviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GrWebviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
