/*
 * Holds the two Hilt modules that register CarModelInfoViewModel: BindsModule exposes it as a
 * ViewModel, and KeyModule supplies its key string.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info;

import androidx.lifecycle.ViewModel;

public final class CarModelInfoViewModel_HiltModules {
  private CarModelInfoViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CarModelInfoViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned text equals the fully qualified name of CarModelInfoViewModel in this package.
     */
    public static String provide() {
      return "com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoViewModel";
    }
  }
}
