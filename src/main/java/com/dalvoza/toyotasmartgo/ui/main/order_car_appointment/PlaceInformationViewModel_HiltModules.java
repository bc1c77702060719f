package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import androidx.lifecycle.ViewModel;

/**
 * Holds two nested classes for PlaceInformationViewModel: BindsModule exposes it as a ViewModel,
 * and KeyModule yields its fully qualified class name.
 */
public final class PlaceInformationViewModel_HiltModules {
  private PlaceInformationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PlaceInformationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Matches the class's package and name, so a rename or move leaves this string out of step.
     */
    public static String provide() {
      return "com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.PlaceInformationViewModel";
    }
  }
}
