/*
 * Exposes the add-success view model's key as a Provider of String. get() and the static provide()
 * both fetch it from KeyModule and reject null, and create() hands back the one shared instance
 * kept in InstanceHolder.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.add_success;

public final class CarModelAddSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CarModelAddSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = CarModelAddSuccessViewModel_HiltModules.KeyModule.provide();
    // Throws if KeyModule ever returns null, so no caller receives a null key.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this instance when InstanceHolder is first used, which makes it lazy and
     * thread-safe without an explicit lock.
     */
    private static final CarModelAddSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarModelAddSuccessViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CarModelAddSuccessViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
