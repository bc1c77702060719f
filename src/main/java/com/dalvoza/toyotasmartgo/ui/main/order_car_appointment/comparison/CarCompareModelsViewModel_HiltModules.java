package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison;

import androidx.lifecycle.ViewModel;

/**
 * Provides the class-name key of {@link CarCompareModelsViewModel} and binds it as a
 * {@link ViewModel}.
 */
public final class CarCompareModelsViewModel_HiltModules {
  private CarCompareModelsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This must stay equal to the fully qualified name of CarCompareModelsViewModel. A move or
      // rename without updating it breaks the key.
      return "com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareModelsViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CarCompareModelsViewModel vm);
  }
}
