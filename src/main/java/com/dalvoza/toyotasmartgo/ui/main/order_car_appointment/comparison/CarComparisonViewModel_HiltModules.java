package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison;

import androidx.lifecycle.ViewModel;

/**
 * Provides the class-name key of {@link CarComparisonViewModel} and binds it as a
 * {@link ViewModel}.
 */
public final class CarComparisonViewModel_HiltModules {
  private CarComparisonViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This must stay equal to the fully qualified name of CarComparisonViewModel, or the key no
      // longer matches the class.
      return "com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarComparisonViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CarComparisonViewModel vm);
  }
}
