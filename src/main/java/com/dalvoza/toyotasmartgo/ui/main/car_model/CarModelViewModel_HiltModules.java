/*
 * Holds the Hilt module shapes for CarModelViewModel: BindsModule maps the concrete class to
 * ViewModel, and KeyModule gives its fully qualified name as the lookup key.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model;

import androidx.lifecycle.ViewModel;

public final class CarModelViewModel_HiltModules {
  private CarModelViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CarModelViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelViewModel";
    }
  }
}
