/*
 * Serves the OtpVerificationViewModel key as a Dagger factory. Both get and the static provide
 * read KeyModule.provide and reject a null result. create returns one shared instance held in
 * InstanceHolder.
 */
package com.dalvoza.toyotasmartgo.ui.main.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = OtpVerificationViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The nested holder class builds the single instance on the first call to instance, and the
   * JVM's class initialization makes that step thread-safe.
   */
  public static final class InstanceHolder {
    private static final OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory();

    public static OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
