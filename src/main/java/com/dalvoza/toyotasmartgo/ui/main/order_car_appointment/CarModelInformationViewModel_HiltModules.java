/*
 * Holds the binding and key modules that register CarModelInformationViewModel in Hilt's view
 * model map.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import androidx.lifecycle.ViewModel;

public final class CarModelInformationViewModel_HiltModules {
  private CarModelInformationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CarModelInformationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name.
      return "com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.CarModelInformationViewModel";
    }
  }
}
